/*
 * Shows a three-column staggered grid of either wallpapers or head images, chosen by the "type"
 * extra that start() puts in the Intent. If the extra equals "壁纸", wallpapers are read directly
 * from the local wallpaper table, and no presenter is created. Any other value, including a
 * missing extra, takes the head-image path. If the head-image table already has rows, a random
 * batch is shown at once. Otherwise the presenter downloads and stores head images, then calls
 * onInitDataComplete, which reads a random batch from the table it just filled.
 */
package com.daltenix.newwallpaper.ui.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.dao.HeadImageDao;
import com.daltenix.newwallpaper.databinding.ActivityWallpaperListBinding;
import com.daltenix.newwallpaper.entitys.HeadImageEntity;
import com.daltenix.newwallpaper.entitys.WallpaperEntity;
import com.daltenix.newwallpaper.ui.adapter.HeadImageAdapter;
import com.daltenix.newwallpaper.ui.adapter.WallpaperAdapter;
import com.daltenix.newwallpaper.ui.mime.main.MainPresenter;
import com.daltenix.newwallpaper.ui.mime.main.MainPresenterContract;
import com.daltenix.newwallpaper.ui.mime.main.MainView;
import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowActivity;
import com.twaj.los.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListActivity extends BaseActivity<ActivityWallpaperListBinding, MainPresenterContract> implements MainView{

    public static void start(Context c,String type){
        Intent intent=new Intent(c,WallpaperListActivity.class);
        intent.putExtra("type",type);
        c.startActivity(intent);
    }
    @Override
    public void initView() {
        String type=getIntent().getStringExtra("type");
        // Only the exact literal "壁纸" selects the first title; null or any other string gets the
        // second title, which matches the branch below.
        binding.includeTitle.toolbarTitle.setText("壁纸".equals(type)?"热门":"头像");
        if ("壁纸".equals(type)){
            WallpaperAdapter adapter=new WallpaperAdapter(this,new ArrayList<>(), R.layout.item_wallpaper);
            binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            binding.recycler.setAdapter(adapter);
            adapter.setOnItemClickLitener((v, position, item) -> {
                // Reads the clicked row through adapter.getItem(position), not the lambda's item
                // argument, and opens the detail screen with that entity's URL.
                WallpaperShowActivity.start(this,adapter.getItem(position).getUrl());
            });
            List<WallpaperEntity> entities = DatabaseManager.getInstance(this).getWallpaperDao().queryList(42);
            adapter.addAllAndClear(entities);
        }else {
            // The presenter is created only on this path, so presenter.loadHeadImages and the
            // onInitDataComplete callback apply only to head images.
            createPresenter(new MainPresenter(this));
            headImageAdapter=new HeadImageAdapter(this,new ArrayList<>(), R.layout.item_head_image);
            binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            binding.recycler.setAdapter(headImageAdapter);
            headImageAdapter.setOnItemClickLitener((v, position, item) -> {
                HeadImageShowActivity.start(this,headImageAdapter.getItem(position).getImgUrl());
            });
            headImageDao = DatabaseManager.getInstance(this).getHeadImageDao();
            // A count of zero means the table was never filled, so the network load starts instead
            // of a query that would return nothing.
            if (headImageDao.count()>0){
                List<HeadImageEntity> entities = headImageDao.randomHeadImages(42);
                headImageAdapter.addAllAndClear(entities);
            }else {
                presenter.loadHeadImages(this);
            }
        }
        CoreManager.getInstance().onSubPageCreated(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.toolbar_back){
            finish();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_list);
    }

    /**
     * Both fields are set only in the head-image branch of initView, and onInitDataComplete
     * dereferences them, so it must run only after that branch.
     */
    HeadImageAdapter headImageAdapter;
    HeadImageDao headImageDao;
    @Override
    public void onInitDataComplete() {
        // The presenter calls this after inserting the downloaded head images, so this query sees
        // the new rows.
        List<HeadImageEntity> entities = headImageDao.randomHeadImages(42);
        headImageAdapter.addAllAndClear(entities);
    }
}
