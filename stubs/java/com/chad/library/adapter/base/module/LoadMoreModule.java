package com.chad.library.adapter.base.module;

/**
 * Stand-in for BRVAH 3's LoadMoreModule marker (JitPack only): an adapter that implements it gets
 * a {@link BaseLoadMoreModule}.
 */
public interface LoadMoreModule {
}
