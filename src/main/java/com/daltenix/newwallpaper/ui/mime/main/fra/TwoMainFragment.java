/*
 * Builds the category tab: a four-column grid of fixed category labels above a ViewPager2 with one
 * WallpaperListFragment per label. initView does nothing, and initData schedules showData.
 * showData creates both adapters and keeps the label highlight and the current page in step in
 * both directions. onResume reports PageType.CATEGORY.
 */
package com.daltenix.newwallpaper.ui.mime.main.fra;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.daltenix.newwallpaper.databinding.FraMain02Binding;
import com.daltenix.newwallpaper.ui.adapter.TextAdapter;
import com.daltenix.newwallpaper.ui.mime.WallpaperListFragment;
import com.twaj.los.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {

    }

    public void initData() {
        // Posts to the calling thread's looper and builds the whole tab 2000 ms later, unless the
        // fragment's view is gone by then.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    showData();
                }
            }
        }, 2000);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    private ViewPager2Adapter v2Adapter;

    /**
     * The order of texts fixes both the label positions and the page positions, so label i and
     * page i share the same category string.
     */
    private void showData() {
        List<String> texts = new ArrayList<>();
        texts.add("星空");
        texts.add("艺术");
        texts.add("汽车");
        texts.add("宠物");
        texts.add("插画");
        texts.add("卡通");
        texts.add("太空");
        texts.add("时尚");
        texts.add("珊瑚");
        TextAdapter textAdapter = new TextAdapter(requireContext(), texts, R.layout.item_text);
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.setAdapter(textAdapter);


        // The pager adapter is created once and kept in the field. The offscreen limit is size -
        // 1, which is 8 for the nine labels, so every page can stay created beside the current
        // one.
        if(v2Adapter == null){
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewpage.setOffscreenPageLimit(texts.size() - 1);
            binding.viewpage.setAdapter(v2Adapter);
        }

        // One list fragment per label, each given its own category string and added in label
        // order.
        for (String text : texts){
            v2Adapter.addFragment(new WallpaperListFragment(text));
        }

        binding.viewpage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the label highlight to the new page index.
                textAdapter.setSelect(position);
            }
        });


        // A label tap highlights that label and moves the pager. When the page changes,
        // onPageSelected then sets the same index again.
        textAdapter.setOnItemClickLitener((view, position, o) -> {
            textAdapter.setSelect(position);
            binding.viewpage.setCurrentItem(position);
        });

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.CATEGORY);
    }
}
