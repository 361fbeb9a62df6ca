package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.click.GoodsListFragment;

/** Pulling a backpack list down loads its first page again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GoodsListFragment fragment;

    public RefreshListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The page goes back to 1 before the call, so the reload starts at the first page.
        fragment.page = 1;
        fragment.requestGoods();
    }
}
