/*
 * Binds HeadImageEntity items to RecyclerView rows by loading each item's getImgUrl into
 * R.id.image with Glide. It uses ic_base_error as both the placeholder and the error image, and
 * DiskCacheStrategy.ALL so repeat views come from disk.
 */
package com.daltenix.newwallpaper.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltenix.newwallpaper.entitys.HeadImageEntity;
import com.twaj.los.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * @Describe: 头像适配器
 */
public class HeadImageAdapter extends BaseRecylerAdapter<HeadImageEntity> {
    private Context context;

    public HeadImageAdapter(Context context, List<HeadImageEntity> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HeadImageEntity headImageEntity = mDatas.get(position);
        // Glide.with(context) ties the request to that context's lifecycle; HeadImageShowActivity
        // passes itself, so loads stop when that activity is destroyed.
        Glide.with(context)
                .load(headImageEntity.getImgUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL
                ).into(
                holder.getImageView(R.id.image)
        );

    }
}
