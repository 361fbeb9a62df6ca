package app.home;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.star.cosmo.home.ui.HomeViewModel;
import com.tencent.qcloud.tuikit.tuichat.util.DataStoreUtil;

import app.ui.binding.HomePartyPageBinding;

/**
 * Swipe-refresh listener for the home party pager; it also acts as a data-store transform when the
 * target is a preferences object.
 */
public final class PageRefreshAction implements SwipeRefreshLayout.OnRefreshListener, al.d_2 {
    public final Object target;

    public PageRefreshAction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // This works only when the target is the preferences type; the home fragment target is
        // used only by the refresh path.
        return DataStoreUtil.a((b1.d_2.a_2) this.target, (b1.d_2) obj);
    }

    @Override
    public final void onRefresh() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        int i = HomeFragment.POSITION_FIRST;
        jm.k_2.f(homeFragment, "this$0");
        // The binding must be set, so a refresh after the view is destroyed fails here.
        f2.a_2 binding = homeFragment.binding;
        jm.k_2.c(binding);
        int currentItem = ((HomePartyPageBinding) binding).viewPager.getCurrentItem();
        // Pager pages are registered under the tag "f" + position.
        Fragment page = homeFragment.getParentFragmentManager().findFragmentByTag("f" + currentItem);
        // Only party sub-pages refresh; other pages or a missing tag leave the spinner untouched.
        if (page != null && (page instanceof PartySubPageFragment)) {
            PartySubPageFragment partySubPageFragment = (PartySubPageFragment) page;
            RefreshFinishedCallback callback = new RefreshFinishedCallback(homeFragment);
            // Resets to page 1 before reloading, so the list starts again from the first page.
            partySubPageFragment.getViewModel().page = 1;
            HomeViewModel homeViewModel = partySubPageFragment.getViewModel();
            int categoryId = ((Number) partySubPageFragment.categoryId.getValue()).intValue();
            int serviceType = ((Number) partySubPageFragment.serviceType.getValue()).intValue();
            // The callback lets the home fragment stop the refresh indicator once loading ends.
            androidx.lifecycle.d1_2.a(homeViewModel, new RefreshCoroutine(homeViewModel, serviceType, categoryId, callback, null));
        }
    }
}
