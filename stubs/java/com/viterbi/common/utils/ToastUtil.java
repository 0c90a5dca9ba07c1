/* Stand-in for the maker's base library (served by no registry): a short toast. */
package com.viterbi.common.utils;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {
    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
