/*
 * Moves the gift fragment to its next page when the list asks for more. The page number is raised
 * by one before requestGifts, so the request reads the new page; for example, page 1 becomes 2.
 */
package app.ui.click;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener implements OnLoadMoreListener {
    public final DecorationGiftFragment owner;

    public PageChangeListener(DecorationGiftFragment giftFragment) {
        owner = giftFragment;
    }

    @Override
    public final void onLoadMore() {
        loadNextPage(owner);
    }

    private void loadNextPage(DecorationGiftFragment fragment) {
        DecorationGiftFragment.Companion companion = DecorationGiftFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setPage(fragment.getPage() + 1);
        fragment.requestGifts();
    }
}
