/*
 * A Room database over the wallpaper, head image and emoticon tables, reached through one lazily
 * built instance per process. Its three DAOs do all reads and writes. The schema is version 1 with
 * no migrations.
 */
package com.daltenix.newwallpaper.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.daltenix.newwallpaper.entitys.EmoticonBean;
import com.daltenix.newwallpaper.entitys.HeadImageEntity;
import com.daltenix.newwallpaper.entitys.WallpaperEntity;

/**
 * @Describe: 数据库, queried on the calling thread
 */
@Database(entities = {WallpaperEntity.class, HeadImageEntity.class, EmoticonBean.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // Built on the first getInstance call and kept for the process; the tests clear it through
    // reflection after each run.
    private static DatabaseManager instance;

    // Synchronized so that two first callers cannot build two databases. The application context
    // is used so the singleton holds no activity.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "wallpaper.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract WallpaperDao getWallpaperDao();

    public abstract HeadImageDao getHeadImageDao();

    public abstract EmoticonDao getEmoticonDao();
}
