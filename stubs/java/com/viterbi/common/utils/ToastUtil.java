package com.viterbi.common.utils;

import com.blankj.utilcode.util.ToastUtils;

/** Stand-in for the maker's base library (served by no registry):  a short toast. */
public class ToastUtil {
    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
