/*
 * Turns off the home page's swipe-to-refresh spinner if it is showing. It returns Unit so it can
 * act as a Kotlin no-argument callback.
 */
package app.home;

import app.ui.binding.HomePartyPageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StopRefreshAction extends Lambda implements Function0 {

    public final HomeFragment homeFragment;

    public StopRefreshAction(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomePartyPageBinding pageBinding = (HomePartyPageBinding) homeFragment.binding;
        // Throws a NullPointerException if the fragment's binding is null, rather than silently
        // skipping the spinner update.
        Intrinsics.checkNotNull(pageBinding);
        if (pageBinding.swipeRefresh.isRefreshing()) {
            HomePartyPageBinding refreshBinding = (HomePartyPageBinding) homeFragment.binding;
            Intrinsics.checkNotNull(refreshBinding);
            refreshBinding.swipeRefresh.setRefreshing(false);
        }

        return Unit.INSTANCE;
    }
}
