package com.daltenix.newwallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.twaj.los.R;

/**
 * Binding of layout/activity_wallpaper_list.xml, as the data binding compiler names it: its views by id.
 * setOnClickListener stands for the layout's onClickListener variable.
 */
public final class ActivityWallpaperListBinding {
    public final LayoutTitleBarBinding includeTitle;
    public final RecyclerView recycler;

    public ActivityWallpaperListBinding(View root) {
        includeTitle = new LayoutTitleBarBinding(root.findViewById(R.id.include_title));
        recycler = root.findViewById(R.id.recycler);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : new View[]{includeTitle.toolbarBack}) {
            view.setOnClickListener(listener);
        }
    }
}
