/*
 * Advances GoodsListFragment to the next page and requests it when the adapter asks for more; on
 * failure finishLoading rolls the page back.
 */
package app.ui.click;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final GoodsListFragment fragment;

    public LoadMoreListener(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        GoodsListFragment fragment = this.fragment;
        fragment.page++;
        fragment.requestGoods();
    }
}
