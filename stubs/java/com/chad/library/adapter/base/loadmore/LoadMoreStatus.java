package com.chad.library.adapter.base.loadmore;

/** Stand-in for BRVAH 3's LoadMoreStatus (JitPack only): the state of the load-more footer. */
public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
