package com.daltenix.newwallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.twaj.los.R;

/**
 * Binding of layout/fragment_wallpaper_list.xml, as the data binding compiler names it: its views by id.
 */
public final class FragmentWallpaperListBinding {
    public final RecyclerView listRecycle;

    public FragmentWallpaperListBinding(View root) {
        listRecycle = root.findViewById(R.id.list_recycle);
    }
}
