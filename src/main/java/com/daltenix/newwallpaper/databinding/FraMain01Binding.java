package com.daltenix.newwallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.twaj.los.R;

/**
 * Binding of layout/fra_main_01.xml, as the data binding compiler names it: its views by id.
 * setOnClickListener stands for the layout's onClickListener variable.
 */
public final class FraMain01Binding {
    public final TextView linearLayout2;
    public final TextView linearLayout3;
    public final FrameLayout container5;
    public final RecyclerView recycler;

    public FraMain01Binding(View root) {
        linearLayout2 = root.findViewById(R.id.linearLayout2);
        linearLayout3 = root.findViewById(R.id.linearLayout3);
        container5 = root.findViewById(R.id.container5);
        recycler = root.findViewById(R.id.recycler);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : new View[]{linearLayout2, linearLayout3}) {
            view.setOnClickListener(listener);
        }
    }
}
