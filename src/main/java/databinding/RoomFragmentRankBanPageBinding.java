/*
 * Holds the kicked-out users page's root, list and pull-to-refresh container exactly as passed to
 * its public constructor. No inflation or lookup happens here, so the caller finds and passes each
 * view.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.room_fragment_rank_ban_page: the kicked-out users under pull-to-refresh. */
public final class RoomFragmentRankBanPageBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout srLayout;

    public RoomFragmentRankBanPageBinding(FrameLayout rootView, RecyclerView rvList, SwipeRefreshLayout srLayout) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.srLayout = srLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
