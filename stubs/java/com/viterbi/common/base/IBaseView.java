package com.viterbi.common.base;

/** Stand-in for the maker's base library (served by no registry):  what a presenter calls on its screen. */
public interface IBaseView {
    void showLoadingDialog();

    void hideLoading();
}
