/*
 * Holds the head image detail layout's views, found by id once in the constructor. It gives a
 * single shared click listener to the title bar's back text and the three text buttons, so the
 * listener has to branch on which view was clicked.
 */
package com.daltenix.newwallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.twaj.los.R;

/**
 * Binding of layout/activity_head_image_show.xml, as the data binding compiler names it: its views by id.
 * setOnClickListener stands for the layout's onClickListener variable.
 */
public final class ActivityHeadImageShowBinding {
    /**
     * The included title bar, wrapped in its own binding so that toolbarBack is reachable for the
     * listener loop.
     */
    public final LayoutTitleBarBinding include5;
    public final ImageView image;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView textView2;
    public final RecyclerView recycler;

    public ActivityHeadImageShowBinding(View root) {
        include5 = new LayoutTitleBarBinding(root.findViewById(R.id.include5));
        image = root.findViewById(R.id.image);
        tvOne = root.findViewById(R.id.tv_one);
        tvTwo = root.findViewById(R.id.tv_two);
        textView2 = root.findViewById(R.id.textView2);
        recycler = root.findViewById(R.id.recycler);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // The image and the recycler get no click listener from here; taps on list rows must be
        // handled by the list's own adapter.
        for (View view : new View[]{include5.toolbarBack, tvOne, tvTwo, textView2}) {
            view.setOnClickListener(listener);
        }
    }
}
