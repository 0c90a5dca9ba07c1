package com.viterbi.basecore;

/** Stand-in for the maker's ad manager (an ad service, not rebuilt): the pages it is told about. */
public enum PageType {
    HOME, CATEGORY, EMOTICON, MINE
}
