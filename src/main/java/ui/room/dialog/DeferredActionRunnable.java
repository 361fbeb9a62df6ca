/*
 * Load-more listener shared by two screens, with the behaviour chosen by the action code given at
 * construction. Code 0 treats the fragment as the order list: it advances its page and launches
 * LoadOrdersAction for the room. Any other code treats the fragment as the online rank screen and
 * asks its view model for the online user list.
 */
package ui.room.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.star.cosmo.room.ui.rank.RankViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import room.RankOnlineFragment;

public final class DeferredActionRunnable implements OnLoadMoreListener {
    public final int action;
    public final Fragment fragment;

    public DeferredActionRunnable(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        int action = this.action;
        Fragment fragment = this.fragment;
        // The fragment must match the code; a mismatched pair fails the cast with
        // ClassCastException.
        switch (action) {
            case 0:
                OrderListDialogFragment orderListDialogFragment = (OrderListDialogFragment) fragment;
                Intrinsics.checkNotNullParameter(orderListDialogFragment, "this$0");
                orderListDialogFragment.page++;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(orderListDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOrdersAction(orderListDialogFragment, orderListDialogFragment.room.getRoom_id(), null));
                return;
            default:
                // This branch passes the fragment's current page and 0, and it leaves the page
                // unchanged.
                RankOnlineFragment rankFragment = (RankOnlineFragment) fragment;
                Intrinsics.checkNotNullParameter(rankFragment, "this$0");
                ((RankViewModel) rankFragment.viewModel$delegate.getValue()).getOnlineUserList(((Number) rankFragment.roomId$delegate.getValue()).intValue(), rankFragment.page, 0);
                return;
        }
    }
}
