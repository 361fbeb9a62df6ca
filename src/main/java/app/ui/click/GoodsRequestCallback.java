/*
 * Handles the goods response for GoodsListFragment, ending the refresh and load-more indicators
 * and merging the page into the fragment's goods list. Code 200 is success; any other code or a
 * thrown failure goes to finishLoading.
 */
package app.ui.click;

import androidx.fragment.app.FragmentActivity;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.common.ktx.LiveRequestCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import ui.binding.GoodsListBinding;

public final class GoodsRequestCallback extends LiveRequestCallback<List<GoodsItem>> {
    public final GoodsListFragment fragment;

    public GoodsRequestCallback(GoodsListFragment goodsListFragment, FragmentActivity activity) {
        super(activity);
        this.fragment = goodsListFragment;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The base class runs first, then the fragment's loading state is unwound.
        super.onFailure(throwable);
        GoodsListFragment.finishLoading(this.fragment);
    }

    @Override
    public final void onSuccessful(BaseResponse<List<GoodsItem>> response) {
        int code = response.getCode();
        GoodsListFragment fragment = this.fragment;
        if (code == 200) {
            List data = (List) response.getData();
            // Null data is treated as an empty page.
            if (data == null) {
                data = EmptyList.INSTANCE;
            }
            if (((GoodsListBinding) fragment.binding).refreshLayout.isRefreshing()) {
                ((GoodsListBinding) fragment.binding).refreshLayout.setRefreshing(false);
            }
            BackpackAdapter adapter = fragment.adapter;
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            ArrayList<GoodsItem> goods = fragment.goods;
            // A first page switches the state layout and replaces the list; 20 items or more turns
            // load-more on. For example 20 items enables it, while 12 shows content without it and
            // 0 shows the empty view.
            if (fragment.page == 1) {
                if (!((Collection) data).isEmpty()) {
                    if (data.size() >= 20) {
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                    StateLayout stateLayout = ((GoodsListBinding) fragment.binding).stateLayout;
                    stateLayout.showContent();
                } else {
                    StateLayout stateLayout = ((GoodsListBinding) fragment.binding).stateLayout;
                    stateLayout.showEmpty();
                }
                goods.clear();
            }
            // a page shorter than 20 items is the last one
            if (data.size() < 20) {
                // Marks the end so no further load-more fires; this also runs on page 1, so a
                // short or empty first page ends at once.
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
            Collection collection = (Collection) data;
            if (!collection.isEmpty()) {
                goods.addAll(collection);
                if (fragment.page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Only the new rows are announced: if the list grows from 20 to 32 with a
                    // 12-item page, the inserted range starts at 20 with count 12.
                    adapter.notifyItemRangeInserted(goods.size() - data.size(), data.size());
                }
            }
        } else {
            response.getMsg();
            GoodsListFragment.finishLoading(fragment);
        }
    }
}
