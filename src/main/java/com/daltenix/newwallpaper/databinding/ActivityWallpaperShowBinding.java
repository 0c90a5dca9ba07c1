package com.daltenix.newwallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.twaj.los.R;

/**
 * Binding of layout/activity_wallpaper_show.xml, as the data binding compiler names it: its views by id.
 * setOnClickListener stands for the layout's onClickListener variable.
 */
public final class ActivityWallpaperShowBinding {
    public final LayoutTitleBarBinding includeTitle;
    public final ImageView image;
    public final TextView tvOne;
    public final TextView tvTwo;

    public ActivityWallpaperShowBinding(View root) {
        includeTitle = new LayoutTitleBarBinding(root.findViewById(R.id.include_title));
        image = root.findViewById(R.id.image);
        tvOne = root.findViewById(R.id.tv_one);
        tvTwo = root.findViewById(R.id.tv_two);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : new View[]{includeTitle.toolbarBack, tvOne, tvTwo}) {
            view.setOnClickListener(listener);
        }
    }
}
