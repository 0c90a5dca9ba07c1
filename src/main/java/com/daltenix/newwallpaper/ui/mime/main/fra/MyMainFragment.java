/*
 * Shows the settings tab: a switch shows and writes the personal-recommendation flag held by
 * CoreManager, and row clicks open the privacy dialog, the agreement or privacy page, the about
 * page or the feedback page. initView sets the switch from the stored flag and then attaches its
 * listener. bindEvent sends clicks from the binding to onClickCallback, and onResume reports the
 * page to CoreManager as PageType.MINE.
 */
package com.daltenix.newwallpaper.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.daltenix.newwallpaper.common.App;
import com.daltenix.newwallpaper.databinding.FraMainMyBinding;
import com.twaj.los.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.privacy.PrivacySettingDialog;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {

        // The switch is set from the stored flag before its listener is attached, so this initial
        // setChecked does not write the flag back.
        boolean isNotice = CoreManager.getInstance().isPersonalRecommendEnabled(getActivity());
        binding.stGxh.setChecked(isNotice);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state; each toggle writes it straight through, with no
                // confirmation step.
                CoreManager.getInstance().setPersonalRecommendEnabled(getActivity(), b);
            }
        });

        // The privacy-settings row is hidden, so while it stays hidden it takes no clicks.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.MINE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        // The binding receives this method reference, so clicks on the views the layout wires to
        // it arrive at onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Any id not listed here falls through the switch with no action.
        switch (v.getId()) {
            case R.id.ll_yinsi_setting:
                //隐私处理
                new PrivacySettingDialog(getActivity()).show();
                break;
            case R.id.ll_mine_tiaokuan:
                //用户协议
                Intent termInt = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The agreement and privacy rows open the same activity; this type extra, the enum
                // constant's name, selects which document it shows, and the terms URL comes from
                // App.
                termInt.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                termInt.putExtra("replayCompanyName", "示例科技");
                termInt.putExtra("replayAppName", "爱酱壁纸");
                termInt.putExtra("app_terms", App.termsUrl);
                startActivity(termInt);
                break;
            case R.id.ll_mine_yinsi:
                //隐私政策
                Intent yinsiInt = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The privacy variant also passes App.channel as channelType, along with the
                // privacy URL.
                yinsiInt.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                yinsiInt.putExtra("replayCompanyName", "示例科技");
                yinsiInt.putExtra("replayAppName", "爱酱壁纸");
                yinsiInt.putExtra("channelType", App.channel);
                yinsiInt.putExtra("app_privacy", App.privacyUrl);
                startActivity(yinsiInt);
                break;
            // About and feedback go through skipAct with just the activity class and carry no
            // extras.
            case R.id.ll_mine_about_us:
                //关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                //意见反馈
                skipAct(FeedbackActivity.class);
                break;
        }
    }
}
