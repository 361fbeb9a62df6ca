/*
 * Holds the online users page's views as passed to its public constructor. The root is typed as
 * SwipeRefreshLayout, so getRoot returns it ready for refresh calls without a cast.
 */
package databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.room_fragment_rank_online_page: the online users under pull-to-refresh, and their count. */
public final class RoomFragmentRankOnlinePageBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tvOnlineCount;

    /**
     * rootView and refreshLayout share a type but are taken separately, so one view can be passed
     * as both.
     */
    public RoomFragmentRankOnlinePageBinding(SwipeRefreshLayout rootView, RecyclerView rvList, SwipeRefreshLayout refreshLayout, TextView tvOnlineCount) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.tvOnlineCount = tvOnlineCount;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
