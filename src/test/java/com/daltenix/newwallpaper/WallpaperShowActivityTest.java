/*
 * Robolectric tests of the wallpaper detail screen, opened with the space.png url. With storage
 * granted, tv_one sets the lock screen and tv_two then sets the desktop from the image saved under
 * Pictures/popchat. Once those files are deleted, setting fails. If storage is refused, a download
 * failure toast appears and no wallpaper is set. ShadowWallpaperManager records the bitmap set for
 * each flag, which the asserts read.
 */
package com.daltenix.newwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;

import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowActivity;
import com.twaj.los.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class WallpaperShowActivityTest extends AppTest {

    static WallpaperShowActivity startScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperShowActivity.class)
                .putExtra("imageUrl", "http://s1.content-host.example/img/space.png");
        return Robolectric.buildActivity(WallpaperShowActivity.class, intent).setup().get();
    }

    static ShadowWallpaperManager wallpapers() {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void setsLockScreenThenDesktopFromTheSavedFileUntilItIsGone() throws Exception {
        WallpaperShowActivity screen = startScreen();
        grantStorage();
        click(screen.findViewById(R.id.tv_one));
        // The first set needs the image fetched and saved, so the test waits for the success
        // toast.
        waitFor(() -> latestToast().equals("设置壁纸成功"));
        assertNotNull(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
        // Only the lock screen may be set by tv_one.
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Clearing the toasts stops the earlier success toast from satisfying the next check.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_two));
        // This is asserted without waiting, because the image is already saved.
        assertEquals("设置壁纸成功", latestToast());
        assertNotNull(wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM));

        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/popchat");
        for (File file : saved.listFiles()) {
            assertTrue(file.delete());
        }
        // Once the saved files are gone, the same button must report failure.
        click(screen.findViewById(R.id.tv_one));
        assertEquals("设置壁纸失败", latestToast());

        click(screen.findViewById(R.id.toolbar_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedStorageToastsFailure() throws Exception {
        WallpaperShowActivity screen = startScreen();
        click(screen.findViewById(R.id.tv_one));
        refuseStorage();
        // Refusing storage after the click must end the attempt with this toast.
        assertEquals("图片下载失败,请重新打开", latestToast());
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
