/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, as the factory producer for
 * MyBackpackActivity's lazily created DecorationViewModel.
 */
package com.star.cosmo.mine.ui.decoration;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackpackFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_defaultViewModelProviderFactory;

    public BackpackFactoryProvider(ComponentActivity activity) {
        super(0);
        this.$this_defaultViewModelProviderFactory = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is looked up on each invoke, so the activity must be attached by the time
        // the ViewModel is first read.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        // A null factory fails here with a NullPointerException instead of later.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
