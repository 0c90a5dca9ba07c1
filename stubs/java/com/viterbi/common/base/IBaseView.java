/* Stand-in for the maker's base library (served by no registry): what a presenter calls on its screen. */
package com.viterbi.common.base;

public interface IBaseView {
    void showLoadingDialog();

    void hideLoading();
}
