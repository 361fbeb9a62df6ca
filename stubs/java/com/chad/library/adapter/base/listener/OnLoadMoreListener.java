package com.chad.library.adapter.base.listener;

/** Stand-in for BRVAH 3's OnLoadMoreListener (JitPack only): asked for the next page. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
