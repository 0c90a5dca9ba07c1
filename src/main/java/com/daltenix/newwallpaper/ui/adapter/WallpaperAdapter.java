/*
 * Binds WallpaperEntity items into RecyclerView rows, loading each item's getUrl (url, or picture
 * when url is empty) into R.id.image with Glide. It uses ic_base_error as the placeholder and
 * error image, and full disk caching.
 */
package com.daltenix.newwallpaper.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltenix.newwallpaper.entitys.WallpaperEntity;
import com.twaj.los.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * @Describe: 壁纸适配器
 */
public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;

    public WallpaperAdapter(Context context, List<WallpaperEntity> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // getUrl, not getImgUrl, picks the address, so the picture fallback applies here.
        WallpaperEntity wallpaperEntity = mDatas.get(position);
        Glide.with(context)
                .load(wallpaperEntity.getUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL
                ).into(
                holder.getImageView(R.id.image)
        );

    }
}
