/*
 * Shows the emoticon tab: a four-column staggered grid with two tabs, each backed by one list read
 * from the emoticon table by a category string. initView creates the presenter and adapter and
 * highlights the first tab. If the table is empty it asks the presenter to load emoticons;
 * otherwise it reads the lists at once. onInitDataComplete, the MainView callback, runs the same
 * showList. Tab clicks swap the grid between the two cached lists, and onResume reports
 * PageType.EMOTICON.
 */
package com.daltenix.newwallpaper.ui.mime.main.fra;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.dao.EmoticonDao;
import com.daltenix.newwallpaper.databinding.FraMain03Binding;
import com.daltenix.newwallpaper.entitys.EmoticonBean;
import com.daltenix.newwallpaper.ui.adapter.EmoticonAdapter;
import com.daltenix.newwallpaper.ui.mime.EmoticonShowActivity;
import com.daltenix.newwallpaper.ui.mime.main.MainPresenter;
import com.daltenix.newwallpaper.ui.mime.main.MainPresenterContract;
import com.daltenix.newwallpaper.ui.mime.main.MainView;
import com.twaj.los.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, MainPresenterContract> implements MainView {

    EmoticonAdapter emoticonAdapter;

    /**
     * Cached result for the first tab, filled by showList and reused on each tab-one click without
     * another query.
     */
    List<EmoticonBean> emoticonBeans;

    /**
     * Cached result for the second tab, filled together with emoticonBeans.
     */
    List<EmoticonBean> beanList;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {
        // The presenter must exist before the count check below, because an empty table is handed
        // to presenter.loadEmoticons.
        createPresenter(new MainPresenter(this));
        emoticonAdapter = new EmoticonAdapter(requireContext(), new ArrayList<>(), R.layout.item_head_image);
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.setAdapter(emoticonAdapter);

        emoticonAdapter.setOnItemClickLitener((view, position, o) -> EmoticonShowActivity.start(requireContext(),emoticonAdapter.getItem(position).getUrl()));

        // Tab one is highlighted first, which matches the emoticonBeans list that showList
        // installs.
        setChangeChoose(1);

        // A count of zero sends the work to the presenter; any other count skips loading and reads
        // the table directly.
        if(DatabaseManager.getInstance(requireContext()).getEmoticonDao().count() == 0){
            presenter.loadEmoticons(requireContext());
        }else {
            showList();
        }

        CoreManager.getInstance().loadEmoticonContainer(getActivity(), binding.container);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onInitDataComplete() {
        showList();
    }

    EmoticonDao emoticonDao;

    private void showList() {
        // Both queries pass 44 and differ only in the category string. Only the first result is
        // shown now; the second waits for a tab-two click.
        emoticonDao = DatabaseManager.getInstance(requireContext()).getEmoticonDao();
        emoticonBeans = emoticonDao.searchByClasses(
                "卡通表情",
                44
        );


        beanList = emoticonDao.searchByClasses(
                "GIF",
                44
        );

        emoticonAdapter.addAllAndClear(emoticonBeans);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * tab 1 or 2 picks the highlighted tab. Any other value leaves both white.
     */
    private void setChangeChoose(int tab) {
        // Each view checks its own index, so passing 1 gives tvOne the orange shape and #FCA21A
        // text, while tvTwo gets the white shape and #181A1C.
        binding.tvOne.setBackgroundResource(tab == 1 ? R.drawable.shape_orange_9 : R.drawable.shape_white_9);
        binding.tvOne.setTextColor(tab == 1 ? Color.parseColor("#FCA21A") : Color.parseColor("#181A1C"));
        binding.tvTwo.setBackgroundResource(tab == 2 ? R.drawable.shape_orange_9 : R.drawable.shape_white_9);
        binding.tvTwo.setTextColor(tab == 2 ? Color.parseColor("#FCA21A") : Color.parseColor("#181A1C"));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Each tab click re-highlights first, then replaces the grid with the cached list, so
            // no query runs.
            case R.id.tv_one:
                setChangeChoose(1);
                emoticonAdapter.addAllAndClear(emoticonBeans);
                break;
            case R.id.tv_two:
                setChangeChoose(2);
                emoticonAdapter.addAllAndClear(beanList);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.EMOTICON);
    }
}
