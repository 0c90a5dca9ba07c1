/* Stand-in for the maker's base library (served by no registry): a presenter that runs requests off the main thread. */
package com.viterbi.common.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.viterbi.common.callback.ApiCallback;
import com.viterbi.common.exception.ApiException;

import java.util.concurrent.Callable;

public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService = new ApiService();

    public BasePresenter(V view) {
        this.view = view;
    }

    /** Runs the request on a worker thread and calls back on the main thread. */
    public <T> void subscribe(Callable<T> request, ApiCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T data = request.call();
                main.post(() -> callback.onSuccess(data));
            } catch (Exception e) {
                main.post(() -> callback.onError(new ApiException(e.getMessage(), e)));
            }
        }).start();
    }
}
