package app.ui.click;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the next gift page whenever the list asks for more.
 */
public final class PageChangeListener implements OnLoadMoreListener {
    public final GiftFragment owner;

    public PageChangeListener(GiftFragment giftFragment) {
        owner = giftFragment;
    }

    @Override
    public final void onLoadMore() {
        loadNextPage(owner);
    }

    private void loadNextPage(GiftFragment fragment) {
        GiftFragment.Companion companion = GiftFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The page number rises before the request, so requestGifts fetches the page after the
        // last one loaded.
        fragment.page++;
        fragment.requestGifts();
    }
}
