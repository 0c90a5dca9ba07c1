/* Stand-in for the maker's base library (served by no registry): the privacy settings, showing the consent given. */
package com.viterbi.common.privacy;

import android.app.Activity;
import android.app.AlertDialog;

import com.viterbi.common.utils.PrivacyUtils;

public class PrivacySettingDialog {
    private final AlertDialog dialog;

    public PrivacySettingDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("隐私设置")
                .setMessage(PrivacyUtils.isAgreed(activity) ? "您已同意隐私政策和用户协议。" : "您尚未同意隐私政策和用户协议。")
                .setPositiveButton("确定", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
