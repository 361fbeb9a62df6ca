/*
 * Zero-argument function that returns the activity's view-model store, so view models obtained
 * through it share that activity's lifetime.
 */
package com.star.cosmo.business.ui.noble;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
