package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import home.HomeEntryPoint;

/**
 * Hilt base of a party category page (PartySubPageFragment): its view models come from the DI
 * graph. The view is the binding inflateBinding makes; once it exists the page sets up its views,
 * observes its view model and loads its data, in that order.
 */
public abstract class HiltBaseFragmentD extends HiltFragment {
    public ViewBinding binding;

    public abstract ViewBinding inflateBinding();

    public abstract void setupViews(ViewBinding binding);

    public abstract void observeData();

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here, before onViewCreated, so setupViews gets the binding of the current
        // view.
        binding = inflateBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views are set up before observers can post to them, and observers are in
        // place before loadData's results arrive.
        setupViews(binding);
        observeData();
        loadData();
    }

    @Override
    protected void inject(Object component) {
        ((HomeEntryPoint) component).injectHomeEntryPoint();
    }
}
