package com.daltenix.newwallpaper.ui.mime.wallpaperdetails;

import com.viterbi.common.base.IView;

import java.io.InputStream;

public interface WallpaperShowView extends IView {

    /**
     * Called on success with the raw response stream; it may be null, so callers must check before
     * decoding.
     */
    void getBitmapSuccess(InputStream inputStream);
}
