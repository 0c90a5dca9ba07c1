/* Stand-in for the maker's base library (served by no registry): the answer to a request. */
package com.viterbi.common.callback;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.ToastUtil;

public abstract class ApiCallback<T> {
    public abstract void onSuccess(T data);

    /** Shows the error; callers add what else a failure needs. */
    public void onError(ApiException t) {
        ToastUtil.show("网络请求失败: " + t.getMessage());
    }
}
