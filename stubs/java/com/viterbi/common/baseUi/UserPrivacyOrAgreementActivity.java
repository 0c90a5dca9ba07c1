/* Stand-in for the maker's base library (served by no registry): the privacy policy or user agreement page, by the "type" extra. */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PageType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = PageType.privacy.name().equals(getIntent().getStringExtra("type"));
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(getIntent().getStringExtra("replayAppName") + (privacy ? "隐私政策" : "用户协议"));
        WebView web = new WebView(this);
        web.loadUrl(getIntent().getStringExtra(privacy ? "app_privacy" : "app_terms"));
        page.addView(title);
        page.addView(web, new LinearLayout.LayoutParams(-1, -1));
        setContentView(page);
    }
}
