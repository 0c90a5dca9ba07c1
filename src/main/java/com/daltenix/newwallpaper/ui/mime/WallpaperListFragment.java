/*
 * Fragment with a three-column staggered grid of wallpapers, taken either from a list passed to
 * the constructor or from a database search by the class string passed to the other constructor.
 * The source is chosen once in initView. onResume then refills the adapter from that same list
 * every time the fragment resumes, so rows are not re-queried on resume.
 */
package com.daltenix.newwallpaper.ui.mime;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.databinding.FragmentWallpaperListBinding;
import com.daltenix.newwallpaper.entitys.WallpaperEntity;
import com.daltenix.newwallpaper.ui.adapter.WallpaperAdapter;
import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowActivity;
import com.twaj.los.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListFragment extends BaseFragment<FragmentWallpaperListBinding, IBasePresenter> {
    List<WallpaperEntity> entities;
    WallpaperAdapter adapter;
    String type;
    List<WallpaperEntity> list;
    public WallpaperListFragment(String type) {
        this.type = type;
    }

    public WallpaperListFragment(List<WallpaperEntity> list) {
        this.list = list;
    }

    public WallpaperListFragment() {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_wallpaper_list;
    }

    @Override
    public void initView() {
        binding.listRecycle.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        adapter=new WallpaperAdapter(requireActivity(),new ArrayList<>(), R.layout.item_wallpaper);
        binding.listRecycle.setAdapter(adapter);
        // A non-null list always wins over type. With the no-argument constructor both are null,
        // and the search runs with a null class.
        entities = list != null ? list : DatabaseManager.getInstance(requireContext()).getWallpaperDao().searchByClasses(type,33);
        adapter.setOnItemClickLitener((v, position, item) -> {
            // Reads the row through adapter.getItem(position) and opens the detail screen with its
            // URL.
            WallpaperShowActivity.start(requireActivity(),adapter.getItem(position).getUrl());
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, using the list captured in initView.
        adapter.addAllAndClear(entities);
        Log.e("TAG", "onResume: "+entities.size() );
    }
}
