/*
 * Holds the main screen's page pager and its four radio buttons, found by id in the constructor.
 * It sets no listeners, so the owning screen wires the tab taps itself.
 */
package com.daltenix.newwallpaper.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.viewpager2.widget.ViewPager2;
import com.twaj.los.R;

/**
 * Binding of layout/activity_main.xml, as the data binding compiler names it: its views by id.
 */
public final class ActivityMainBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    /**
     * The third tab; the tests tap this button to reach the emoticon page.
     */
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    public ActivityMainBinding(View root) {
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }
}
