/*
 * Supplies an activity's default ViewModel creation extras on demand, as the extras producer for
 * DecorationActivity's ViewModelLazy.
 */
package com.star.cosmo.mine.ui.decoration;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity $this_defaultViewModelCreationExtras;

    /**
     * The zero passed to super is the lambda's arity, which matches Function0's no-argument
     * invoke.
     */
    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.$this_defaultViewModelCreationExtras = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // The extras are read when invoke runs, which is when the lazy ViewModel is first
        // resolved.
        CreationExtras defaultViewModelCreationExtras = this.$this_defaultViewModelCreationExtras.getDefaultViewModelCreationExtras();
        // A null result throws NullPointerException with this label.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
