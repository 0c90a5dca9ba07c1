/* Stand-in for the maker's base library (served by no registry): a screen with a binding B made from its layout and a presenter P. */
package com.viterbi.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<B, P extends IBasePresenter> extends FragmentActivity implements View.OnClickListener {
    protected B binding;
    protected P presenter;
    protected Activity mContext;
    private ProgressDialog loadingDialog;

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Shows the layout, makes its binding, then calls initView and bindEvent. */
    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = createBinding(getClass(), root);
        initView();
        bindEvent();
    }

    /** The binding named by the first type argument of the screen's base class, over root. */
    @SuppressWarnings("unchecked")
    static <B> B createBinding(Class<?> screen, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
            return (B) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void networkstateChange(boolean isNetwork) {
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
