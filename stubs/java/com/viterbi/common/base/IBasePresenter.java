package com.viterbi.common.base;

/** Stand-in for the maker's base library (served by no registry):  the presenter type. */
public interface IBasePresenter {
}
