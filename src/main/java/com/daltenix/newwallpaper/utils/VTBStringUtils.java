/*
 * Keyboard and permission-prompt helpers. One closes the soft keyboard for whichever view holds
 * focus in an Activity. The other builds a fresh map from Android permission names to the
 * explanation text shown when requesting them; the wallpaper screen passes it to PermissionUtil.
 */
package com.daltenix.newwallpaper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    /**
     * The context is cast to Activity, so passing any other kind of context throws
     * ClassCastException once the input manager is found.
     */
    public static void closeSoftKeyboard(Context mContext) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm != null) {
            Activity activity = (Activity) mContext;
            // The window token comes from the focused view, so with nothing focused the call is
            // skipped and the keyboard stays as it is.
            if (activity.getCurrentFocus() != null) {
                // 关闭软键盘
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * A new map is built on every call, so a caller may change it without affecting others.
     */
    public static Map<String, String> getPersmissionsPrompt(Context mContext) {
        Map<String, String> prompt = new HashMap<>();
        // MANAGE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE map to identical text; each entry ends
        // with blank lines, which keeps separate prompts apart when several are shown together.
        prompt.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "\u5b58\u50a8\u6743\u9650--\n"
                + "  \u7528\u4e8e\u5728\u89c6\u9891\u548c\u56fe\u7247\u7f16\u8f91\u7b49\u573a\u666f\u4e2d\u8bfb\u53d6\u548c\u5199\u5165\u76f8\u518c\u548c\u6587\u4ef6\u5185\u5bb9\n"
                + "\n\n");
        prompt.put(Manifest.permission.READ_EXTERNAL_STORAGE, "\u5b58\u50a8\u6743\u9650--\n"
                + "  \u7528\u4e8e\u5728\u89c6\u9891\u548c\u56fe\u7247\u7f16\u8f91\u7b49\u573a\u666f\u4e2d\u8bfb\u53d6\u548c\u5199\u5165\u76f8\u518c\u548c\u6587\u4ef6\u5185\u5bb9\n"
                + "\n\n");
        prompt.put(Manifest.permission.ACCESS_FINE_LOCATION, "\u5b9a\u4f4d\u6743\u9650--\n"
                + "  \u7528\u4e8e\u83b7\u53d6\u5b9a\u4f4d\n"
                + "\n\n");
        prompt.put(Manifest.permission.CAMERA, "\u76f8\u673a\u6743\u9650--\n"
                + "  \u901a\u8fc7\u76f8\u673a\u62cd\u7167\u83b7\u53d6\u9700\u8981\u7684\u7167\u7247\n"
                + "\n\n");
        return prompt;
    }
}
