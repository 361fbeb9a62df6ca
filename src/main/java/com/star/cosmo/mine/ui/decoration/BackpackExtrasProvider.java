/*
 * Supplies an activity's default ViewModel creation extras on demand, as the third producer for
 * MyBackpackActivity's ViewModelLazy.
 */
package com.star.cosmo.mine.ui.decoration;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackpackExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity $this_defaultViewModelCreationExtras;

    /**
     * super(0) gives the lambda an arity of zero, which matches Function0.
     */
    public BackpackExtrasProvider(ComponentActivity activity) {
        super(0);
        this.$this_defaultViewModelCreationExtras = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // The activity is read when the lazy value is resolved, not when the lambda is built.
        CreationExtras defaultViewModelCreationExtras = this.$this_defaultViewModelCreationExtras.getDefaultViewModelCreationExtras();
        // Throws NullPointerException with this label if the activity returns null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
