package com.daltenix.newwallpaper.ui.mime.wallpaperdetails;

import com.viterbi.common.base.IPresenter;

public interface WallpaperShowPresenter extends IPresenter {

    /**
     * Starts a download of the image at the given URL and reports it back through the view.
     */
    void downloadImage(String url);
}
