package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import home.HomeInjector;

/**
 * Hilt base of the home party page (HomeFragment): its view models come from the DI graph. The
 * view is the binding createBinding makes; once it exists the page sets up its views, observes
 * its view model and fetches its data, in that order.
 */
public abstract class HiltBaseFragmentB extends HiltFragment {
    public static final int POSITION_FIRST = 0;
    public ViewBinding binding;

    public abstract ViewBinding createBinding();

    public abstract void initViews(ViewBinding binding);

    public abstract void observeViewModel();

    public abstract void fetchData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here, before onViewCreated, so initViews gets the binding of the current
        // view.
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views are set up before observers can post to them, and observers are in
        // place before fetchData's results arrive.
        initViews(binding);
        observeViewModel();
        fetchData();
    }

    @Override
    protected void inject(Object component) {
        ((HomeInjector) component).injectHomeInjector();
    }
}
