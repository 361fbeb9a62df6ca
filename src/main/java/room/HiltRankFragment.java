package room;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the rank screen's love and ban pages, in place of the Hilt_RankLoveFragment and
 * Hilt_RankBanFragment a Hilt processor would generate (they inject nothing): the list pages' base,
 * under the names these pages give its binding and load steps.
 */
public abstract class HiltRankFragment extends BaseBindingFragment {

    public abstract ViewBinding createBinding();

    public abstract void loadData();

    @Override
    public final ViewBinding inflateBinding() {
        return createBinding();
    }

    @Override
    public final void requestData() {
        loadData();
    }
}
