package com.daltenix.newwallpaper.utils;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Sets a saved picture as the lock-screen or desktop wallpaper.
 */
public class WallpaperUtils {

    public static boolean setLockScreen(Context context, String path) {
        return setWallpaper(context, path, WallpaperManager.FLAG_LOCK);
    }

    public static boolean setTable(Context context, String path) {
        return setWallpaper(context, path, WallpaperManager.FLAG_SYSTEM);
    }

    private static boolean setWallpaper(Context context, String path, int which) {
        try (InputStream in = new FileInputStream(path)) {
            // setStream answers 0 when the wallpaper could not be set.
            return WallpaperManager.getInstance(context).setStream(in, null, true, which) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
