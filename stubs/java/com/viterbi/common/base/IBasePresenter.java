/* Stand-in for the maker's base library (served by no registry): the presenter type. */
package com.viterbi.common.base;

public interface IBasePresenter {
}
