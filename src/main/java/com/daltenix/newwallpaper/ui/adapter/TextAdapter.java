/*
 * Shows a row of keyword tags with at most one position highlighted. convert paints the selected
 * index in orange text on the orange shape and every other row in dark text on the white shape.
 * setSelect moves the highlight and refreshes only the old and new rows, not the whole list.
 */
package com.daltenix.newwallpaper.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.twaj.los.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * @Describe: 关键字标签适配器
 */
public class TextAdapter extends BaseRecylerAdapter<String> {
    //默认选中第一个
    int select = 0;

    public TextAdapter(Context context, List<String> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Both colour and background are set on every bind, because recycled views would otherwise
        // keep the selected style from an earlier position.
        holder.setText(R.id.text, mDatas.get(position));
        ((TextView) holder.getView(R.id.text)).setTextColor(Color.parseColor(select == position ? "#FCA21A" : "#181A1C"));
        ((TextView) holder.getView(R.id.text)).setBackgroundResource(select == position ? R.drawable.shape_orange_9 : R.drawable.shape_white_9);

    }

    /**
     * Notifies the old index before select is overwritten, so that row rebinds in its plain style.
     * For example, moving from 0 to 3 refreshes rows 0 and 3 only, and passing the current index
     * rebinds that one row twice.
     */
    public void setSelect(int select) {
        notifyItemChanged(this.select);
        this.select = select;
        notifyItemChanged(select);
    }
}
