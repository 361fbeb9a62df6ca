/*
 * Load-more listener bound to one GlobalMessageFragment. When the list asks for more items, it
 * marks the fragment as loading and asks the fragment's RoomMessageViewModel to fetch the global
 * message list.
 */
package room.message;

import android.util.Log;

import com.star.cosmo.room.ui.message.RoomMessageViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class GlobalMessageFetcher implements OnLoadMoreListener {
    public final GlobalMessageFragment fragment;

    public GlobalMessageFetcher(GlobalMessageFragment globalMessageFragment) {
        this.fragment = globalMessageFragment;
    }

    @Override
    public final void onLoadMore() {
        int pageSize = GlobalMessageFragment.PAGE_SIZE_UNUSED;
        GlobalMessageFragment globalMessageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(globalMessageFragment, "this$0");
        // The loading flag drops requests that arrive while one is already in flight. This class
        // never clears it, so further pages load only after code elsewhere resets it to false.
        if (!globalMessageFragment.loading) {
            globalMessageFragment.loading = true;
            globalMessageFragment.firstLoad = false;
            RoomMessageViewModel viewModel = globalMessageFragment.getViewModel();
            boolean firstLoad = globalMessageFragment.firstLoad;
            Log.d("GlobalMessageFragment", "fetchGlobalMessageList: " + firstLoad);
            viewModel.fetchGlobalMessageList(firstLoad);
        }
    }
}
