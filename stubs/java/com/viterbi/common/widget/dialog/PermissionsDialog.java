/* Stand-in for the maker's base library (served by no registry): the first-start privacy dialog, with links to the privacy policy and the agreement. */
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog {
    private final AlertDialog dialog;

    public interface DialogListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }

    public PermissionsDialog(Activity activity, DialogListener listener) {
        LinearLayout links = new LinearLayout(activity);
        links.setPadding(48, 0, 48, 0);
        links.addView(link(activity, "《隐私政策》", v -> listener.onPrivacyClick()));
        links.addView(link(activity, "《用户协议》", v -> listener.onAgreementClick()));
        dialog = new AlertDialog.Builder(activity)
                .setTitle("隐私政策和用户协议")
                .setMessage("请您阅读并同意隐私政策和用户协议后使用本应用。")
                .setView(links)
                .setCancelable(false)
                .setPositiveButton("同意", (d, w) -> listener.onAgree())
                .setNegativeButton("不同意", (d, w) -> listener.onDisagree())
                .create();
    }

    private static TextView link(Activity activity, String text, android.view.View.OnClickListener onClick) {
        TextView link = new TextView(activity);
        link.setText(text);
        link.setTextColor(Color.BLUE);
        link.setPadding(0, 24, 24, 24);
        link.setOnClickListener(onClick);
        return link;
    }

    public void show() {
        dialog.show();
    }
}
