package room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the rank screen's love and ban pages, in place of the Hilt_RankLoveFragment and
 * Hilt_RankBanFragment a Hilt processor would generate (they inject nothing): shows the binding
 * createBinding makes, then sets up its views, observes the view model and loads the data.
 */
public abstract class HiltRankFragment extends Fragment {
    public ViewBinding mBinding;

    public abstract ViewBinding createBinding();

    public abstract void initView(ViewBinding binding);

    public abstract void observeData();

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = createBinding();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(mBinding);
        observeData();
        loadData();
    }
}
