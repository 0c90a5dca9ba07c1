/*
 * Loads remote content into the local database and tells the MainView when a load has finished.
 * Each download goes through subscribe with apiService.getByUrl. Each success payload arrives as a
 * plain Object; gson serializes it back to JSON and parses it into typed entities with a
 * TypeToken. Wallpapers come from a fixed URL, and the bundled asset wallpapers are stored after
 * them, before onInitDataComplete fires. Head images use a two-step lookup in which a data id is
 * first resolved to a URL. The error handlers written here close the loading dialog but never
 * report completion.
 */
package com.daltenix.newwallpaper.ui.mime.main;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.daltenix.newwallpaper.dao.DatabaseManager;
import com.daltenix.newwallpaper.entitys.EmoticonBean;
import com.daltenix.newwallpaper.entitys.HeadImageEntity;
import com.daltenix.newwallpaper.entitys.VtbBaseResult;
import com.daltenix.newwallpaper.entitys.WallpaperEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.callback.ApiCallback;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.AssetUtils;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<MainView> implements MainPresenterContract {
    String wallpaperUrl = "http://s1.content-host.example/moban/new_wallpaper_data.json";

    public MainPresenter(MainView view) {
        super(view);
    }

    // Adds the bundled coral wallpapers from the assets
    private void saveLocalWallpapers(Context context) {
        String s = AssetUtils.readText("shanhu.json", context);
        List<WallpaperEntity> entities = gson.fromJson(s, new TypeToken<List<WallpaperEntity>>() {
        }.getType());
        List<WallpaperEntity> list = new ArrayList<>();
        for (WallpaperEntity entity : entities) {
            // Only class, URL and name are copied into a new entity, with the asset's imgUrl
            // stored as url; all other fields keep the entity's defaults.
            WallpaperEntity entity1 = new WallpaperEntity();
            entity1.setClasses("珊瑚");

            entity1.setUrl(entity.getImgUrl());
            entity1.setName(entity.getName());
            list.add(entity1);
        }
        DatabaseManager.getInstance(context).getWallpaperDao().insert(list);
        // This is the last step of the wallpaper load, so the dialog opened by fetchWallpapers
        // closes and completion is reported only after both the network rows and the asset rows
        // are stored.
        view.hideLoading();
        view.onInitDataComplete();
    }
    private void fetchHeadImages(Context context) {
        view.showLoadingDialog();
        // The callback receives the response from the URL that this data id resolves to, not the
        // lookup response.
        requestOssData("XWNZWTQE1054094350373629952", new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                List<HeadImageEntity> entities = gson.fromJson(gson.toJson(data), new TypeToken<List<HeadImageEntity>>() {
                }.getType());
                DatabaseManager.getInstance(context).getHeadImageDao().insert(entities);
                view.hideLoading();
                view.onInitDataComplete();
            }

            @Override
            public void onError(ApiException t) {
                super.onError(t);
                view.hideLoading();
            }
        });
    }
    private void fetchWallpapers(Context context) {
        view.showLoadingDialog();
        subscribe(apiService.getByUrl(wallpaperUrl), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                List<WallpaperEntity> entities = gson.fromJson(gson.toJson(data), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                for (WallpaperEntity entity : entities) {
                    // Each row is stored without the id from the response and with the collect
                    // flag false.
                    entity.setId(null);
                    entity.setCollect(false);
                }
                DatabaseManager.getInstance(context).getWallpaperDao().insert(entities);
                // Runs only after the network rows are inserted, and it performs the hideLoading
                // and onInitDataComplete steps for this load.
                saveLocalWallpapers(context);
            }

            @Override
            public void onError(ApiException t) {
                super.onError(t);
                // super.onError runs first, then the loading dialog opened above is closed;
                // completion is not reported, so the caller's view keeps its empty state.
                view.hideLoading();
            }
        });
    }
    /**
     * The dataId argument is passed directly to getByUrl as the URL, as requestOssData does with
     * the resolved address.
     */
    public void requestData(String dataId, ApiCallback callback) {
        subscribe(apiService.getByUrl(dataId), callback);
    }
    @Override
    public void loadEmoticons(Context context) {
        String url = "http://s1.content-host.example/moban/biaoqing_bao_data.json";
        // No loading dialog is opened and no onError is overridden here; on success the emoticons
        // are stored and completion is reported.
        subscribe(apiService.getByUrl(url), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                List<EmoticonBean> emoticons = gson.fromJson(gson.toJson(data), new TypeToken<List<EmoticonBean>>() {
                }.getType());
                DatabaseManager.getInstance(context).getEmoticonDao().insert(emoticons);
                view.hideLoading();
                view.onInitDataComplete();
            }
        });
    }
    @Override
    public void loadWallpapers(Context context) {
            fetchWallpapers(context);
    }

    @Override
    public void loadHeadImages(Context context) {
        fetchHeadImages(context);

    }

    // Looks up the data url for a data id, then loads the data from that url
    public void requestOssData(String dataId, ApiCallback callback) {
        String url = "http://resource.content-host.example/data/getOssUrlByDataId?dataId=" + dataId;
        subscribe(apiService.getByUrl(url), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                VtbBaseResult result = gson.fromJson(gson.toJson(data), VtbBaseResult.class);
                // Only code 10000 counts as success. In that case the data, converted with
                // toString, is the URL fetched with the caller's callback, so that callback sees
                // the second response. For any other code, a toast shows the server message (or a
                // fixed fallback text when the message is empty) and loading ends.
                if (result.getCode() == 10000) {
                    requestData(result.getData().toString(), callback);
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(result.getMsg()) ? "数据请求失败,请重新打开app" : result.getMsg());
                    view.hideLoading();
                }
            }

            @Override
            public void onError(ApiException t) {
                super.onError(t);
                view.hideLoading();
            }
        });
    }
}
