/* Stand-in for the maker's base library (served by no registry): whether the user agreed to the privacy policy, kept in preferences. */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyUtils {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed(Context context) {
        return preferences(context).getBoolean("agreed", false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        preferences(context).edit().putBoolean("agreed", agreed).apply();
    }
}
