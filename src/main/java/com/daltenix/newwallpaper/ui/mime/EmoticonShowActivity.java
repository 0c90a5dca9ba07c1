/*
 * Shows one emoticon at full size with a grid of eight random emoticons from the local database,
 * and lets the user save the shown image and share the saved file. start passes the address in the
 * "imageUrl" extra; initView reads it, displays it with Glide, creates the presenter and fills the
 * grid. Saving takes two steps: a tap with no bitmap asks the presenter to download,
 * getBitmapSuccess decodes the stream and re-enters down(1), which requests storage permission and
 * writes a JPEG. Sharing works only after a save has set savePath.
 */
package com.daltenix.newwallpaper.ui.mime;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.dao.EmoticonDao;
import com.daltenix.newwallpaper.databinding.ActivityEmoticonShowBinding;
import com.daltenix.newwallpaper.entitys.EmoticonBean;
import com.daltenix.newwallpaper.ui.adapter.EmoticonAdapter;
import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowPresenter;
import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowPresenterImpl;
import com.daltenix.newwallpaper.ui.mime.wallpaperdetails.WallpaperShowView;
import com.daltenix.newwallpaper.utils.VTBStringUtils;
import com.twaj.los.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ImageSaveUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ShareUtil;
import com.viterbi.common.utils.ToastUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 表情详情
 */
public class EmoticonShowActivity extends BaseActivity<ActivityEmoticonShowBinding, WallpaperShowPresenter> implements WallpaperShowView {

    EmoticonDao emoticonDao;
    EmoticonAdapter adapter;
    /**
     * 表情地址
     */
    String imageUrl;
    /**
     * 图片保存路径
     */
    String savePath;

    Bitmap bitmap;


    /**
     * @param mode 1 是图片下载完成后调用  0 是点击下载
     */
    private void down(int mode) {
        // With no bitmap yet, mode tells the first tap (start a download) from the call after a
        // download. If decoding still left bitmap null, mode 1 reports failure instead of
        // downloading again, so the two calls cannot loop.
        if (bitmap == null) {
            if (mode == 1) {
                ToastUtil.show("图片下载失败,请重新打开");
            } else {
                presenter.downloadImage(imageUrl);
            }
        } else {
            // Once a bitmap exists, later taps skip the download and go straight to permission and
            // save.
            requestPermissionsAndSave();
        }
    }


    /**
     * 请求权限并保存
     */
    private void requestPermissionsAndSave() {
        // Requests both read and write storage permission; on refusal the user gets the same
        // failure toast as a failed download, and nothing is written.
        PermissionUtil.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    saveImage();
                } else {
                    ToastUtil.show("图片下载失败,请重新打开");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // Each save writes a new file named with the current millisecond time, so repeated taps
        // never overwrite an earlier file. savePath keeps the latest result for the share button,
        // and a null or empty result counts as failure.
        savePath = ImageSaveUtil.saveBitmap(mContext, bitmap, "newWallpaper", "壁纸" + System.currentTimeMillis() + ".jpg", true);
        ToastUtil.show(StringUtils.isEmpty(savePath) ? "图片保存失败" : "图片保存成功");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoticon_show);
    }

    /**
     * The extra key here must match the one initView reads.
     */
    public static void start(Context mContext, String url) {
        Intent intent = new Intent(mContext, EmoticonShowActivity.class);
        intent.putExtra("imageUrl", url);
        mContext.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        if (inputStream != null) {
            // decodeStream returns null for data it cannot decode, and down(1) then reports the
            // failure.
            bitmap = BitmapFactory.decodeStream(inputStream);
            down(1);
        } else {
            ToastUtil.show("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        binding.include5.toolbarTitle.setText("表情详情");
        imageUrl = getIntent().getStringExtra("imageUrl");
        Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL
        ).into(
                binding.image
        );
        // The presenter exists only from here on, and down(0) depends on it to start downloads.
        createPresenter(new WallpaperShowPresenterImpl(this));
        emoticonDao = DatabaseManager.getInstance(this).getEmoticonDao();

        // The same random query of 8 rows backs the refresh button handled in onClickCallback.
        List<EmoticonBean> emoticonBeans = emoticonDao.randomEmoticons(8);

        adapter = new EmoticonAdapter(this, new ArrayList<>(), R.layout.item_head_image);
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.setAdapter(adapter);

        adapter.addAllAndClear(emoticonBeans);

        // Tapping a grid item starts this screen again with the tapped emoticon's address.
        adapter.setOnItemClickLitener((view, position, data) -> EmoticonShowActivity.start(this, adapter.getItem(position).getUrl()));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.textView2:
                List<EmoticonBean> emoticonBeans = emoticonDao.randomEmoticons(8);
                adapter.addAllAndClear(emoticonBeans);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_one:
                down(0);
                break;
            case R.id.tv_two:
                // savePath is assigned only in saveImage, so sharing is refused until a save has
                // been attempted.
                if (savePath == null) {
                    ToastUtil.show("请先下载");
                    return;
                }
                ShareUtil.shareFile(mContext, "com.twaj.los.fileProvider", savePath);
                break;
        }

    }
}
