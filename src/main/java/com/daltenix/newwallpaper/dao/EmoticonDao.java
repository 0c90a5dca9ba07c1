/*
 * Room access to emoticon rows: a bulk insert, a row count, up to limit rows of one class, and a
 * random sample of up to limit rows.
 */
package com.daltenix.newwallpaper.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.daltenix.newwallpaper.entitys.EmoticonBean;

import java.util.List;

@Dao
public interface EmoticonDao {
    @Insert
    void insert(List<EmoticonBean> list);

    @Query("SELECT COUNT(*) FROM EmoticonBean")
    int count();

    /**
     * There is no ORDER BY, so SQLite decides which matching rows fall inside the limit.
     */
    @Query("SELECT * FROM EmoticonBean WHERE classes = :classes LIMIT :limit")
    List<EmoticonBean> searchByClasses(String classes, int limit);

    @Query("SELECT * FROM EmoticonBean ORDER BY RANDOM() LIMIT :limit")
    List<EmoticonBean> randomEmoticons(int limit);
}
