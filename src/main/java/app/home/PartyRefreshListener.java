/*
 * Refresh callback for the recommend page: when a() fires, it takes the owner fragment's
 * HomeViewModel and passes it, with a new RecommendListFetcher over the same model, to d1_2.a.
 */
package app.home;

import com.star.cosmo.home.ui.HomeViewModel;

public final class PartyRefreshListener implements m6.f_2 {
    public final RecommendPageFragment owner;

    public PartyRefreshListener(RecommendPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        int defaultInt = RecommendPageFragment.defaultInt;
        RecommendPageFragment fragment = this.owner;
        // Throws if the owner fragment is null.
        jm.k_2.f(fragment, "this$0");
        HomeViewModel vm = fragment.getViewModel();
        androidx.lifecycle.d1_2.a(vm, new RecommendListFetcher(vm, null));
    }
}
