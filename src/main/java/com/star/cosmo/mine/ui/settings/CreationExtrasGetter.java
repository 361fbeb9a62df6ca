/*
 * Supplies a ComponentActivity's default view-model creation extras as a no-argument function,
 * which EditPersonalProfileActivity hands to ViewModelLazy. Each invoke reads them again from the
 * captured activity.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasGetter extends Lambda<androidx.lifecycle.viewmodel.CreationExtras> implements Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = $this_viewModels.getDefaultViewModelCreationExtras();
        // A null result raises a NullPointerException that names the expression, so ViewModelLazy
        // never receives null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
