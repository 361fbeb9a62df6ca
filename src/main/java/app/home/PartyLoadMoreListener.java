/*
 * Load-more handler of a category page: launches PartyListFetcher in the HomeViewModel's scope
 * with the page's category and service type.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.star.cosmo.home.ui.HomeViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Load-more of a category page: loads the next page of its rooms.
 */
public final class PartyLoadMoreListener implements OnLoadMoreListener {
    public final PartySubPageFragment fragment;

    public PartyLoadMoreListener(PartySubPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        HomeViewModel model = fragment.getViewModel();
        // The ids are read through the fragment's Kotlin property delegates and unboxed; the
        // fetcher reads the page number from the view model itself.
        int categoryId = ((Number) fragment.categoryId$delegate.getValue()).intValue();
        int serviceType = ((Number) fragment.serviceType$delegate.getValue()).intValue();
        // With the no-op callback nothing runs after the fetch, and the coroutine is cancelled
        // along with the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartyListFetcher(model, serviceType, categoryId, NoOpAction.NO_OP, null));
    }
}
