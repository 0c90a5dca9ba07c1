/*
 * Presenter contract for the launch screen, notified when startup may continue.
 */
package com.daltenix.newwallpaper.ui.mime.launcher;

import com.viterbi.common.base.IBasePresenter;

public interface LauncherPresenter extends IBasePresenter {
    void onPermissionsGranted();
}
