package ui.room.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.d0_2;

import com.star.cosmo.room.ui.rank.RankViewModel;

import jm.k_2;

import room.RankOnlineFragment;

/**
 * Deferred load action; action selects what to do, and the fragment must be the matching type.
 */
public final class DeferredActionRunnable implements m6.f_2 {
    public final int action;
    public final Fragment fragment;

    public DeferredActionRunnable(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void a() {
        int action = this.action;
        Fragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Action 0 handles load-more in the order list and needs an
                // OrderListDialogFragment.
                OrderListDialogFragment orderListDialogFragment = (OrderListDialogFragment) fragment;
                k_2.f(orderListDialogFragment, "this$0");
                // The page is advanced before the request, so the coroutine fetches the next page.
                orderListDialogFragment.page++;
                // The coroutine is tied to the fragment's lifecycle scope and is cancelled when
                // the fragment goes away.
                androidx.lifecycle.k_2.g(d0_2.e(orderListDialogFragment), null, 0, new LoadOrdersAction(orderListDialogFragment, orderListDialogFragment.room.getRoom_id(), null), 3);
                return;
            default:
                // Any other action value reloads the rank list and needs a RankOnlineFragment.
                RankOnlineFragment rankFragment = (RankOnlineFragment) fragment;
                int stable = RankOnlineFragment.$stable;
                k_2.f(rankFragment, "this$0");
                ((RankViewModel) rankFragment.viewModel.getValue()).loadRankList(((Number) rankFragment.roomId.getValue()).intValue(), rankFragment.page, 0);
                return;
        }
    }
}
