/*
 * Zero-argument function that hands ViewModelLazy this activity's default view-model creation
 * extras, read each time it is called rather than when the function is built.
 */
package com.star.cosmo.business.ui.noble;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
