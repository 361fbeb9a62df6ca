package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import jm.k_2;
import jm.l_2;

import im.a_2;

/**
 * Supplies the activity's default ViewModel factory to the lazy ViewModel; it is read on first
 * use, not at construction time.
 */
public final class DefaultViewModelFactoryGetter extends l_2 implements a_2<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_viewModels.getDefaultViewModelProviderFactory();
        k_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
