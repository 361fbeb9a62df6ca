/*
 * On swipe-to-refresh, finds the page the home pager is currently showing and, if it is a
 * PartySubPageFragment, reloads that page's party list starting from page 1. The fetch runs as a
 * PartyListFetcher coroutine in the page's view model scope. It uses the page's service type and
 * category id, and it gets a StopRefreshAction bound to the home fragment as its callback.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.star.cosmo.home.ui.HomeViewModel;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.HomePartyPageBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Swipe-refresh listener for the home party pager. (R8 had merged a data-store transform of the
 * missing TUIKit DataStoreUtil into this class; that unrelated part is left out.)
 */
public final class PageRefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Must be a HomeFragment; onRefresh casts it and throws ClassCastException otherwise.
     */
    public final Object target;

    public PageRefreshAction(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        int i = HomeFragment.POSITION_FIRST;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        ViewBinding binding = homeFragment.binding;
        // Throws if the binding is null at the moment the refresh fires.
        Intrinsics.checkNotNull(binding);
        // Example: with the second page showing, currentItem is 1, so the lookup uses the tag
        // "f1".
        int currentItem = ((HomePartyPageBinding) binding).viewPager.getCurrentItem();
        // Pager pages are registered under the tag "f" + position.
        Fragment page = homeFragment.getParentFragmentManager().findFragmentByTag("f" + currentItem);
        // If no page is found, or the page is another type, nothing is launched.
        if (page != null && (page instanceof PartySubPageFragment)) {
            PartySubPageFragment partySubPageFragment = (PartySubPageFragment) page;
            StopRefreshAction callback = new StopRefreshAction(homeFragment);
            // The page counter is reset before launching, so the fetch begins from the first page
            // instead of continuing where paging stopped.
            partySubPageFragment.getViewModel().page = 1;
            HomeViewModel homeViewModel = partySubPageFragment.getViewModel();
            int categoryId = ((Number) partySubPageFragment.categoryId$delegate.getValue()).intValue();
            int serviceType = ((Number) partySubPageFragment.serviceType$delegate.getValue()).intValue();
            // Launching in viewModelScope ties the fetch to the page's view model, which cancels
            // it when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartyListFetcher(homeViewModel, serviceType, categoryId, callback, null));
        }
    }
}
