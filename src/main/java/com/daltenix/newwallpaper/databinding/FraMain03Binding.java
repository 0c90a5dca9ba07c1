package com.daltenix.newwallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.twaj.los.R;

/**
 * Binding of layout/fra_main_03.xml, as the data binding compiler names it: its views by id.
 * setOnClickListener stands for the layout's onClickListener variable.
 */
public final class FraMain03Binding {
    public final TextView tvOne;
    public final TextView tvTwo;
    public final FrameLayout container;
    public final RecyclerView recycler;

    public FraMain03Binding(View root) {
        tvOne = root.findViewById(R.id.tv_one);
        tvTwo = root.findViewById(R.id.tv_two);
        container = root.findViewById(R.id.container);
        recycler = root.findViewById(R.id.recycler);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : new View[]{tvOne, tvTwo}) {
            view.setOnClickListener(listener);
        }
    }
}
