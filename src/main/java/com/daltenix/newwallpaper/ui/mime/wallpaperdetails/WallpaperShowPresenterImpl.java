/*
 * Downloads an image through the shared apiService and hands its bytes back to the view. A loading
 * dialog is shown before the request and hidden on both the error and the success path. On error
 * the view gets no bitmap call, so its bitmap stays null and a later press downloads again.
 */
package com.daltenix.newwallpaper.ui.mime.wallpaperdetails;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.callback.ApiCallback;
import com.viterbi.common.exception.ApiException;

import okhttp3.ResponseBody;

public class WallpaperShowPresenterImpl extends BasePresenter<WallpaperShowView> implements WallpaperShowPresenter {

    public WallpaperShowPresenterImpl(WallpaperShowView view) {
        super(view);
    }

    @Override
    public void downloadImage(String imageUrl) {
        // Shown before subscribing so it covers the entire network wait.
        view.showLoadingDialog();
        subscribe(apiService.downloadFile(imageUrl), new ApiCallback<ResponseBody>() {
            @Override
            public void onError(ApiException responeThrowable) {
                super.onError(responeThrowable);
                // Only the dialog is dismissed here; the view keeps no partial state from the
                // failed request.
                view.hideLoading();
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                view.hideLoading();
                // The stream is passed unread, so the view must consume it inside this callback;
                // the body is closed once the view returns.
                view.getBitmapSuccess(responseBody.byteStream());
                responseBody.close();
            }
        });
    }
}
