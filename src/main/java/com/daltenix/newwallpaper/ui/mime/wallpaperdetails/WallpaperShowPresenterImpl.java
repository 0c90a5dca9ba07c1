package com.daltenix.newwallpaper.ui.mime.wallpaperdetails;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.network.BaseObserver;

import okhttp3.ResponseBody;

/**
 * Fetches the wallpaper bytes and hands the unread stream to the view, which owns decoding it.
 */
public class WallpaperShowPresenterImpl extends BasePresenter<WallpaperShowView> implements WallpaperShowPresenter {

    public WallpaperShowPresenterImpl(WallpaperShowView IView) {
        super(IView);
    }

    @Override
    public void downloadImage(String imageUrl) {
        // The dialog is shown here but never hidden in this class.
        view.showLoadingDialog();
        addSubscription(api.downloadFile(imageUrl), new BaseObserver<ResponseBody>() {
            @Override
            public void onError(ResponseThrowable responeThrowable) {
                super.onError(responeThrowable);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // The stream is passed unread, so the view must consume it inside this callback.
                view.getBitmapSuccess(responseBody.byteStream());
            }
        });
    }
}
