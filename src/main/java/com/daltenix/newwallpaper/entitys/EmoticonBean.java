package com.daltenix.newwallpaper.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * @Describe: 表情数据库实体
 */
@Entity
public class EmoticonBean implements Serializable {
    /**
     * A boxed Integer, so a new bean leaves the id null and Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;  //自增id
    private String url; // 图片url
    private String classes;  //分类

    public Integer getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getClasses() {
        return classes;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }
}
