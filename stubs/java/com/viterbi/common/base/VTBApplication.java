/* Stand-in for the maker's base library (served by no registry): the application, with the privacy answers. */
package com.viterbi.common.base;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.viterbi.common.utils.PrivacyUtils;

public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public void onPrivacyAgreed() {
        PrivacyUtils.setAgreed(this, true);
    }

    /** Without consent the app does not run: every screen closes. */
    public void onPrivacyRejected() {
        ActivityUtils.finishAllActivities();
    }
}
