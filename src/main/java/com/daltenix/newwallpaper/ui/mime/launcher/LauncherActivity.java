/*
 * Launch screen that blocks startup until the privacy agreement is accepted, then initializes
 * CoreManager and shows a splash before opening the main screen. onCreate binds the layout and
 * creates the presenter, then checks the stored agreement flag. A user who has agreed goes
 * straight to presenter.onPermissionsGranted; anyone else sees the consent dialog first. toMain
 * starts CoreManager initialization with the app channel and calls start only in the completion
 * callback, so the splash is never requested before initialization finishes. While the splash is
 * showing, the masker view consumes touches.
 */
package com.daltenix.newwallpaper.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.daltenix.newwallpaper.common.App;
import com.daltenix.newwallpaper.databinding.ActivityLauncherBinding;
import com.daltenix.newwallpaper.ui.mime.main.MainActivity;
import com.twaj.los.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch so it never reaches the views behind the
                // masker while the splash is up; otherwise the event passes through.
                if (CoreManager.getInstance().isSplashShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, which can call
        // presenter.onPermissionsGranted right away.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    private void permissionsCheck() {
        //需要先处理隐私协议  否则无法继续
        if (!PrivacyUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.onPermissionsGranted();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.DialogListener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page gets the channel and the privacy URL; the agreement page below
                // gets the terms URL and no channel.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "爱酱壁纸");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "爱酱壁纸");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().onPrivacyRejected();
            }

            @Override
            public void onAgree() {
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.onPermissionsGranted();
                // Storing the flag makes permissionsCheck skip this dialog on the next launch and
                // go straight to onPermissionsGranted.
                PrivacyUtils.setAgreed(LauncherActivity.this,true);
            }
        });
        // Showing a dialog on a finishing activity can fail with a bad window token, so the dialog
        // is skipped in that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void toMain() {
        CoreManager.getInstance().init(this, App.channel, new CoreManager.InitCallback() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }
    // Shows the splash in the container, then opens the main screen
    private void start(){
        CoreManager.getInstance().showSplash(this,binding.container,new CoreManager.SplashCallback(){
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // finish removes the launcher from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        });
    }
}
