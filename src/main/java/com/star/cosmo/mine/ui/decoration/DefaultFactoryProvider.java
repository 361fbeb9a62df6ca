/*
 * Returns the activity's default ViewModelProvider.Factory on demand, as the factory producer for
 * DecorationActivity's lazily created ViewModel.
 */
package com.star.cosmo.mine.ui.decoration;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_defaultViewModelProviderFactory;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.$this_defaultViewModelProviderFactory = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Read at invoke time, which is when the lazy ViewModel is first resolved.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        // Throws NullPointerException with this label if the activity gives no factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
