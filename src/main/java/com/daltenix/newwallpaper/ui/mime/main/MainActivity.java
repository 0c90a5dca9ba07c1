/*
 * Main screen with four fragments in a ViewPager2, where pages change only through four radio
 * buttons. The buttons and fragments are held in two parallel lists at matching indexes, so a
 * checked button maps to a page and a selected page maps back to its button. On creation the
 * activity checks whether the local wallpaper table is empty. If it is, the presenter downloads
 * and stores wallpapers and later calls onInitDataComplete; otherwise the activity continues
 * directly. Both paths end in toInit, which starts data loading in the first two fragments only.
 */
package com.daltenix.newwallpaper.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.databinding.ActivityMainBinding;
import com.daltenix.newwallpaper.ui.mime.main.fra.MyMainFragment;
import com.daltenix.newwallpaper.ui.mime.main.fra.OneMainFragment;
import com.daltenix.newwallpaper.ui.mime.main.fra.ThreeMainFragment;
import com.daltenix.newwallpaper.ui.mime.main.fra.TwoMainFragment;
import com.twaj.los.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenterContract> implements MainView {
    /**
     * Index i here must match index i in mFragmentList, because onPageSelected uses the page
     * position to pick the button.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so with four
        // pages every fragment stays created.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPager2Adapter);
        // Swiping is disabled, so the page changes only through setCurrentItem in the
        // checked-change listener.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while the button is checked in code, so this update
                // does not call setCurrentItem again for the page that is already selected.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // Must be created before the table check, because an empty table calls
        // presenter.loadWallpapers immediately.
        createPresenter(new MainPresenter(this));

        // An empty table means no wallpapers are stored yet, so they are downloaded first; toInit
        // then runs from onInitDataComplete.
        if (DatabaseManager.getInstance(this).getWallpaperDao().count() == 0) {
            presenter.loadWallpapers(this);
        } else {
            toInit();
        }
        CoreManager.getInstance().onMainPageCreated(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean isNetwork) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    /**
     * Set by a field initializer, so it already exists when initView registers it on the buttons.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Calls with isChecked false are ignored, so a button being unchecked never moves the
            // page.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };


    /**
     * Requires initView to have created oneFra and twoFra first; the other two fragments are not
     * told to load here.
     */
    private void toInit() {
        oneFra.initData();
        twoFra.initData();
    }

    @Override
    public void onInitDataComplete() {
        toInit();
    }
}
