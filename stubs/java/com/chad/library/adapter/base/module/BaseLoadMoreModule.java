package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for BRVAH 3's BaseLoadMoreModule (JitPack only): once a listener is set the adapter
 * shows a footer row after its data; when that row is bound while the module is idle, the module
 * turns to loading and asks the listener for the next page (on the next frame, as BRVAH does).
 * The page's arrival ends the loading with {@link #loadMoreComplete()}, or {@link #loadMoreEnd}
 * when there is no more. Only the members the app calls.
 */
public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    /** As in BRVAH, a list whose app sets no footer gets the simple one. */
    private BaseLoadMoreView loadMoreView = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
    private LoadMoreStatus status = LoadMoreStatus.Complete;
    private boolean enableLoadMore;
    private boolean endGone;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return status;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(adapter.getLoadMoreViewPosition());
        } else if (!had && has) {
            status = LoadMoreStatus.Complete;
            adapter.notifyItemInserted(adapter.getLoadMoreViewPosition());
        }
    }

    public boolean isLoading() {
        return status == LoadMoreStatus.Loading;
    }

    /** True while the footer row is part of the adapter. */
    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore || loadMoreView == null) return false;
        if (status == LoadMoreStatus.End && endGone) return false;
        return !adapter.getData().isEmpty();
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        status = LoadMoreStatus.Complete;
        adapter.notifyItemChanged(adapter.getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        endGone = gone;
        status = LoadMoreStatus.End;
        if (gone) {
            adapter.notifyItemRemoved(adapter.getLoadMoreViewPosition());
        } else {
            adapter.notifyItemChanged(adapter.getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        status = LoadMoreStatus.Fail;
        adapter.notifyItemChanged(adapter.getLoadMoreViewPosition());
    }

    /** Binds the footer row; an idle footer coming into view starts loading the next page. */
    public void bindFooter(BaseViewHolder holder, int position) {
        loadMoreView.convert(holder, position, status);
        if (status == LoadMoreStatus.Complete && listener != null && enableLoadMore) {
            status = LoadMoreStatus.Loading;
            holder.itemView.post(() -> {
                loadMoreView.convert(holder, position, status);
                listener.onLoadMore();
            });
        }
    }
}
