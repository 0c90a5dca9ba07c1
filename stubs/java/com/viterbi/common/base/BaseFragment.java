/* Stand-in for the maker's base library (served by no registry): a page with a binding B made from its layout and a presenter P. */
package com.viterbi.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<B, P extends IBasePresenter> extends Fragment {
    protected B binding;
    protected P presenter;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.createBinding(getClass(), root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> activity) {
        startActivity(new Intent(getContext(), activity));
    }

    public void showLoadingDialog() {
        ((BaseActivity<?, ?>) requireActivity()).showLoadingDialog();
    }

    public void hideLoadingDialog() {
        ((BaseActivity<?, ?>) requireActivity()).hideLoadingDialog();
    }
}
