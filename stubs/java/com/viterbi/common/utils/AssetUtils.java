/* Stand-in for the maker's base library (served by no registry): an asset file's text. */
package com.viterbi.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.ResourceUtils;

public class AssetUtils {
    public static String readText(String name, Context context) {
        return ResourceUtils.readAssets2String(name);
    }
}
