/* Stand-in for the maker's base library (served by no registry): a list row's views. */
package com.viterbi.common.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setImageByUrlHasTag(Context context, int id, String url, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(getImageView(id));
    }
}
