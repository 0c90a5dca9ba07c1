/*
 * Binds a list of EmoticonBean items to RecyclerView rows through the shared base adapter, putting
 * each item's getUrl image into the R.id.image view. Each bind builds Glide options that show
 * ic_base_error both while loading and on failure, and that cache both source and resized images
 * on disk.
 */
package com.daltenix.newwallpaper.ui.adapter;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daltenix.newwallpaper.entitys.EmoticonBean;
import com.twaj.los.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * @Describe: 表情适配器
 */
public class EmoticonAdapter extends BaseRecylerAdapter<EmoticonBean> {
    /**
     * Kept for convert, which needs a Context for image loading; it is set once in the
     * constructor.
     */
    private Context context;

    public EmoticonAdapter(Context context, List<EmoticonBean> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // mDatas is the base adapter's list, so position indexes whatever addAllAndClear last put
        // there.
        EmoticonBean emoticonBean = mDatas.get(position);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)

                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.image, emoticonBean.getUrl(), requestOptions);
    }
}
