/*
 * A no-argument function that returns the given activity's default ViewModelProvider.Factory, used
 * by ReportActivity's ViewModelLazy to create CommonViewModel.
 */
package com.star.cosmo.common.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels$defaultViewModelProviderFactory;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels$defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        // Throws if the activity returns a null factory rather than passing null on to
        // ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    /**
     * Holds the activity itself; the factory is looked up only when invoke runs, not at
     * construction.
     */
    public DefaultFactoryProvider(final ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels$defaultViewModelProviderFactory = componentActivity;
    }
}
