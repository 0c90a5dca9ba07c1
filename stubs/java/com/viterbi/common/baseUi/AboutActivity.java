/* Stand-in for the maker's base library (served by no registry): the About page: the app's name and version. */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView about = new TextView(this);
        about.setGravity(Gravity.CENTER);
        about.setText(AppUtils.getAppName() + "\n版本 " + AppUtils.getAppVersionName());
        setContentView(about);
    }
}
