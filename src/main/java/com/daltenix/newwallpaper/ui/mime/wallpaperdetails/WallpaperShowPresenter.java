/*
 * Contract the wallpaper screen uses to request a download of image bytes.
 */
package com.daltenix.newwallpaper.ui.mime.wallpaperdetails;

import com.viterbi.common.base.IBasePresenter;

public interface WallpaperShowPresenter extends IBasePresenter {

    void downloadImage(String url);
}
