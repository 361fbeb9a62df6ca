/*
 * Load-more callback that asks RankBanFragment's view model for the next page of its list, using
 * the fragment's current page and the constant 2.
 */
package room;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final RankBanFragment fragment;

    public LoadMoreListener(RankBanFragment rankBanFragment) {
        fragment = rankBanFragment;
    }

    @Override
    public final void onLoadMore() {
        RankBanFragment banFragment = fragment;
        banFragment.getViewModel().loadBanList(banFragment.getRoomId(), banFragment.page, 2);
    }
}
