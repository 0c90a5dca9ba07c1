package com.daltenix.newwallpaper.entitys;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * @Describe: 壁纸数据库实体
 */
@Entity
public class WallpaperEntity implements Serializable {

    /**
     * Integer rather than int, so a new row can carry null and Room assigns the next key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;  //自增id
    private String imgUrl; // 图片url
    private String name;  // 标题 
    private String picture; //图片地址
    private String kind; // 分类
    private String classes;  //小分类
    private String classesUrl; //小分类图片
    private String url; //图片url
    /**
     * Defaults to false, so a row built in code starts out not collected until setCollect(true) is
     * called.
     */
    private boolean collect = false;//是否收藏

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getClasses() {
        return classes;
    }

    public String getClassesUrl() {
        return classesUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        // Returns picture when url is null or empty; for example, url "" and picture "a.jpg" gives
        // "a.jpg". WallpaperAdapter loads images through this, so rows that only have picture set
        // still show an image.
        return TextUtils.isEmpty(url) ? picture : url;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setClassesUrl(String classesUrl) {
        this.classesUrl = classesUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
