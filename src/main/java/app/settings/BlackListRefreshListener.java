/*
 * Pagination hook for the blacklist list: each load-more event moves the activity's page counter
 * forward and then fetches again.
 */
package app.settings;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.star.cosmo.mine.ui.settings.BlackListActivity;

/**
 * 加载更多时页码 +1 并重新请求黑名单列表。
 */
public final class BlackListRefreshListener implements OnLoadMoreListener {
    public final BlackListActivity activity;

    public BlackListRefreshListener(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override
    public final void onLoadMore() {
        int i10 = BlackListActivity.DEFAULT_CODE;
        BlackListActivity blackListActivity = this.activity;
        // The counter is raised before loadData runs so that the request targets the next page; in
        // the other order the same page would be requested again.
        blackListActivity.page++;
        blackListActivity.loadData();
    }
}
