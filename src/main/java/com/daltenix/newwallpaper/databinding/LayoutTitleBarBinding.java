package com.daltenix.newwallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import com.twaj.los.R;

/**
 * Binding of layout/layout_title_bar.xml, as the data binding compiler names it: its views by id.
 */
public final class LayoutTitleBarBinding {
    public final TextView toolbarBack;
    public final TextView toolbarTitle;

    public LayoutTitleBarBinding(View root) {
        toolbarBack = root.findViewById(R.id.toolbar_back);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
    }
}
