/*
 * Room access to wallpaper rows: a count, a bulk insert, the first limit rows in no set order, and
 * up to limit rows whose classes column equals the given string.
 */
package com.daltenix.newwallpaper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.daltenix.newwallpaper.entitys.WallpaperEntity;

import java.util.List;

@Dao
public interface WallpaperDao {
    @Query("SELECT COUNT(*) FROM WallpaperEntity")
    int count();

    @Insert
    void insert(List<WallpaperEntity> list);

    @Query("SELECT * FROM WallpaperEntity LIMIT :limit")
    List<WallpaperEntity> queryList(int limit);

    @Query("SELECT * FROM WallpaperEntity WHERE classes = :classes LIMIT :limit")
    List<WallpaperEntity> searchByClasses(String classes, int limit);
}
