package com.daltenix.newwallpaper.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * @Describe: 头像数据库实体
 */
@Entity
public class HeadImageEntity implements Serializable {
    /**
     * Stays null until the row is inserted, which lets Room assign the id.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;  //自增id
    private String imgUrl; // 图片url

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
