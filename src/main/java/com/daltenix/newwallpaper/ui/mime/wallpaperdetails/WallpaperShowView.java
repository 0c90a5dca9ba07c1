/*
 * Callback contract through which the presenter returns downloaded image bytes to the screen.
 */
package com.daltenix.newwallpaper.ui.mime.wallpaperdetails;

import com.viterbi.common.base.IBaseView;

import java.io.InputStream;

public interface WallpaperShowView extends IBaseView {

    void getBitmapSuccess(InputStream inputStream);
}
