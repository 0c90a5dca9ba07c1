package com.daltenix.newwallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.twaj.los.R;

/**
 * Binding of layout/activity_launcher.xml, as the data binding compiler names it: its views by id.
 */
public final class ActivityLauncherBinding {
    public final FrameLayout container;
    public final View masker;

    public ActivityLauncherBinding(View root) {
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }
}
