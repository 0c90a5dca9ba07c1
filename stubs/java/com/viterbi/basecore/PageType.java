/* Stand-in for the maker's ad manager (an ad service, not rebuilt): the pages it is told about. */
package com.viterbi.basecore;

public enum PageType {
    HOME, CATEGORY, EMOTICON, MINE
}
