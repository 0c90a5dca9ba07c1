/*
 * View contract whose callback reports that a presenter load has finished storing its data.
 */
package com.daltenix.newwallpaper.ui.mime.main;

import com.viterbi.common.base.IBaseView;

public interface MainView extends IBaseView {
    void onInitDataComplete();
}
