/*
 * Stand-in for the maker's ad manager (an ad service, not rebuilt): it shows no ad. Init and the
 * splash call back at once, actions run at once, ad containers stay empty; the
 * personal-recommendation switch is kept in preferences.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }

    public interface Callback {
        void onComplete();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onComplete();
    }

    public boolean isSplashShowing() {
        return false;
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public void execute(Activity activity, Callback callback) {
        callback.onComplete();
    }

    public void register(Activity activity) {
    }

    public void onMainPageCreated(Activity activity) {
    }

    public void onSubPageCreated(Activity activity) {
    }

    public void onPageResume(Activity activity, PageType pageType) {
    }

    public void loadHomeContainer(Activity activity, ViewGroup container) {
    }

    public void loadEmoticonContainer(Activity activity, ViewGroup container) {
    }

    public boolean isPersonalRecommendEnabled(Context context) {
        return context.getSharedPreferences("core", Context.MODE_PRIVATE).getBoolean("personal_recommend", true);
    }

    public void setPersonalRecommendEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("core", Context.MODE_PRIVATE).edit().putBoolean("personal_recommend", enabled).apply();
    }
}
