/*
 * Presenter operations a MainView screen can start; each one loads one kind of content into local
 * storage using the given Context.
 */
package com.daltenix.newwallpaper.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

public interface MainPresenterContract  extends IBasePresenter{
    void loadEmoticons(Context context);

    void loadWallpapers(Context context);

    void loadHeadImages(Context context);
}
