/*
 * Shows a remote image and lets the user apply it as lock-screen or home-screen wallpaper. A
 * button press records the target in type, then runs down() through a CoreManager callback. down()
 * picks the next step from state kept on the instance: a saved file path, a decoded bitmap, or
 * neither. With neither, the presenter downloads the image and calls getBitmapSuccess, which
 * decodes it and moves on to the storage-permission request, saving and setting. Because savePath
 * and bitmap persist, later presses reuse them instead of downloading again.
 */
package com.daltenix.newwallpaper.ui.mime.wallpaperdetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltenix.newwallpaper.databinding.ActivityWallpaperShowBinding;
import com.daltenix.newwallpaper.utils.VTBStringUtils;
import com.daltenix.newwallpaper.utils.WallpaperUtils;
import com.twaj.los.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ImageSaveUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;

import java.io.InputStream;

public class WallpaperShowActivity extends BaseActivity<ActivityWallpaperShowBinding, WallpaperShowPresenter> implements WallpaperShowView {

    /**
     * Read from the "imageUrl" extra that start() puts on the intent.
     */
    String imageUrl;
    /**
     * Stays null until saveAndSetWallpaper runs; once set, every later press skips straight to
     * setWallpaper with this file.
     */
    String savePath;
    /**
     * 1 targets the lock screen and any other value the home screen; the click handler sets it
     * before down() runs.
     */
    int type;
    /**
     * Holds the decoded download so a press after a denied permission can retry saving without
     * fetching again.
     */
    Bitmap bitmap;

    /**
     * savePath is checked first, so a file already on disk wins even when a bitmap is also held.
     */
    private void down() {
        if (savePath == null) {
            if (bitmap == null) {
                presenter.downloadImage(imageUrl);
            } else {
                requestPermissionsAndSave();
            }
        } else {
            setWallpaper();
        }
    }

    private void requestPermissionsAndSave() {
        // Both storage permissions are requested; on denial a failure message is shown and nothing
        // is saved.
        PermissionUtil.requestPermissions(this, true, true, "", "\u5f53\u524d\u529f\u80fd\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u6743\u9650,\u70b9\u51fb\u786e\u5b9a\u83b7\u53d6", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
            @Override
            public void onResult(boolean isAllGranted) {
                if (isAllGranted) {
                    saveAndSetWallpaper();
                } else {
                    ToastUtil.show("\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u6253\u5f00");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void saveAndSetWallpaper() {
        // The name ends in the current time in milliseconds plus ".jpg", so saves a millisecond or
        // more apart get different names.
        savePath = ImageSaveUtil.saveBitmap(mContext, bitmap, "popchat", "\u58c1\u7eb8" + System.currentTimeMillis() + ".jpg", true);
        setWallpaper();
    }

    private void setWallpaper() {
        boolean isSuccess = false;
        // For example, a press on tv_one sets type to 1 and lands here on the lock-screen branch;
        // tv_two sets 2 and goes to setTable.
        if (type == 1) {
            isSuccess = WallpaperUtils.setLockScreen(this, savePath);
        } else {
            isSuccess = WallpaperUtils.setTable(this, savePath);
        }
        ToastUtil.show(isSuccess ? "\u8bbe\u7f6e\u58c1\u7eb8\u6210\u529f" : "\u8bbe\u7f6e\u58c1\u7eb8\u5931\u8d25");
    }

    /**
     * Only the URL travels in the intent; the wallpaper target is chosen later by the user's
     * button press.
     */
    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, WallpaperShowActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        // A single listener routes every click to onClickCallback, which branches on the view id.
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        // Decoding happens synchronously here, before the presenter closes the body; a null stream
        // or undecodable data falls through to the failure message.
        if (inputStream != null) {
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap != null) {
                requestPermissionsAndSave();
                return;
            }
        }
        ToastUtil.show("\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u6253\u5f00");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The presenter is created in this method, so it must run before any press can reach
        // presenter.downloadImage in down().
        imageUrl = getIntent().getStringExtra("imageUrl");
        binding.includeTitle.toolbarTitle.setText("");
        Glide.with(this).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存源资源和转换后的资源
                .into(binding.image);
        createPresenter(new WallpaperShowPresenterImpl(this));

        // Registration comes before any execute call made from the button handlers below.
        CoreManager.getInstance().register(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_one:
                // type must be assigned before execute, because the callback's down() reads it
                // when it completes.
                type = 1;
                CoreManager.getInstance().execute(this, new CoreManager.Callback() {
                    @Override
                    public void onComplete() {
                        down();
                    }
                });
                break;
            case R.id.tv_two:
                type = 2;
                CoreManager.getInstance().execute(this, new CoreManager.Callback() {
                    @Override
                    public void onComplete() {
                        down();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_show);
    }

}
