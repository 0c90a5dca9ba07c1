/*
 * Builds the home tab: a three-column staggered grid of wallpapers, a container that CoreManager
 * fills, and two entries that open the list activity with one of two category strings. initView
 * sets up the grid with an empty adapter. initData later fills it from the database through
 * showList after a delay. Tapping a cell opens the detail screen with that item's URL, and
 * onResume reports the page as PageType.HOME.
 */
package com.daltenix.newwallpaper.ui.mime.main.fra;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.databinding.FraMain01Binding;
import com.daltenix.newwallpaper.entitys.WallpaperEntity;
import com.daltenix.newwallpaper.ui.adapter.WallpaperAdapter;
import com.daltenix.newwallpaper.ui.mime.WallpaperListActivity;
import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowActivity;
import com.twaj.los.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {
    /**
     * Created in initView with an empty list; showList replaces its contents, and the click
     * listener reads items from it by position.
     */
    WallpaperAdapter wallpaperAdapter;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        wallpaperAdapter = new WallpaperAdapter(requireContext(), new ArrayList<>(), R.layout.item_wallpaper);
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.setAdapter(wallpaperAdapter);

        // The item is looked up by position at click time, so the lookup uses whatever list
        // showList last installed.
        wallpaperAdapter.setOnItemClickLitener((view, position, o) -> WallpaperShowActivity.start(requireContext(), wallpaperAdapter.getItem(position).getUrl()));
        CoreManager.getInstance().loadHomeContainer(getActivity(), binding.container5);
    }

    public void initData() {
        // Posts to the calling thread's looper, so initData must run on a thread that has one.
        // showList then runs 2000 ms later, unless the fragment's view is gone by then.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    showList();
                }
            }
        }, 2000);
    }

    private void showList() {
        List<WallpaperEntity> lovelys = new ArrayList<>();

        // The general query is passed 3 * 4, that is 12.
        List<WallpaperEntity> list1 = DatabaseManager.getInstance(requireContext())
                .getWallpaperDao()
                .queryList(3 * 4);

        // The second query filters by a fixed category string and is passed 3 * 3, that is 9.
        List<WallpaperEntity> list2 = DatabaseManager.getInstance(requireContext())
                .getWallpaperDao()
                .searchByClasses("珊瑚", 3 * 3);

        lovelys.addAll(list1);
        // Inserting list2 at index 0 puts the category results first. With 12 general and 9
        // category entries, positions 0 to 8 hold the category entries and 9 to 20 the general
        // ones. An entry that both queries return appears twice.
        lovelys.addAll(0, list2);

        // The merged list goes to the adapter in a single call.
        wallpaperAdapter.addAllAndClear(lovelys);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * The launcher is registered in a field initializer, so registration happens while the
     * fragment is constructed. The Activity Result API requires registration before the fragment
     * is created.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        result.getData();
                    }
                }
            });

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Both entries open the same list activity and differ only in the category string they
            // pass.
            case R.id.linearLayout2://壁纸
                WallpaperListActivity.start(requireContext(),"壁纸");
                break;
            case R.id.linearLayout3://头像
                WallpaperListActivity.start(requireContext(),"头像");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.HOME);
    }
}
