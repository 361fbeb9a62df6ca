/*
 * A no-argument function that returns the given activity's ViewModelStore, so ReportActivity's
 * ViewModelLazy scopes CommonViewModel to that activity.
 */
package com.star.cosmo.common.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * The activity whose store is looked up on each invoke.
     */
    public final ComponentActivity $this_viewModels$viewModelStoreProvider;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels$viewModelStoreProvider.getViewModelStore();
        // Throws if the activity returns a null store, so ViewModelLazy always gets a store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(final ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels$viewModelStoreProvider = componentActivity;
    }
}
