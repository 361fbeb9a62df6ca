package room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the rank screen's list pages: shows the binding inflateBinding makes, then sets up its
 * views, observes the view model and asks for the data, in that order.
 */
public abstract class BaseBindingFragment extends Fragment {
    public ViewBinding mBinding;

    public abstract ViewBinding inflateBinding();

    public abstract void initView(ViewBinding binding);

    public abstract void observeData();

    public abstract void requestData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Made before the fragment has a view, so inflateBinding cannot use the view.
        mBinding = inflateBinding();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before observers, so observers can use what initView made. The request
        // runs last, when its answer has observers to reach.
        initView(mBinding);
        observeData();
        requestData();
    }
}
