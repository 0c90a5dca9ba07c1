/*
 * View contract the launch presenter uses to move on to the main screen.
 */
package com.daltenix.newwallpaper.ui.mime.launcher;

import com.viterbi.common.base.IBaseView;

public interface LauncherView extends IBaseView {
    void toMain();
}
