package com.daltenix.newwallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.twaj.los.R;

/**
 * Binding of layout/fra_main_02.xml, as the data binding compiler names it: its views by id.
 * setOnClickListener stands for the layout's onClickListener variable.
 */
public final class FraMain02Binding {
    public final RecyclerView recycler;
    public final ViewPager2 viewpage;

    public FraMain02Binding(View root) {
        recycler = root.findViewById(R.id.recycler);
        viewpage = root.findViewById(R.id.viewpage);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // The layout has no clickable view.
    }
}
