/*
 * Room access to head image rows: a bulk insert, a row count, and up to limit rows in random
 * order, drawn afresh on each call.
 */
package com.daltenix.newwallpaper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.daltenix.newwallpaper.entitys.HeadImageEntity;

import java.util.List;

@Dao
public interface HeadImageDao {
    @Insert
    void insert(List<HeadImageEntity> list);

    @Query("SELECT COUNT(*) FROM HeadImageEntity")
    int count();

    @Query("SELECT * FROM HeadImageEntity ORDER BY RANDOM() LIMIT :limit")
    List<HeadImageEntity> randomHeadImages(int limit);
}
