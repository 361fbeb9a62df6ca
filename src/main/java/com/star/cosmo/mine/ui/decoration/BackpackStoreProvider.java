/*
 * Returns the activity's ViewModelStore on demand, so MyBackpackActivity's DecorationViewModel is
 * kept in and reused from that store.
 */
package com.star.cosmo.mine.ui.decoration;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackpackStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public BackpackStoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The activity is read on each call, not once when the lambda is built.
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        // A null store throws NullPointerException here.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
