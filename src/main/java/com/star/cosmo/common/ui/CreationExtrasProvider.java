/*
 * A no-argument function that returns the given activity's default CreationExtras, used as the
 * extras producer for ReportActivity's ViewModelLazy.
 */
package com.star.cosmo.common.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * The activity whose extras are read on each invoke; kept rather than copied so later calls
     * see current values.
     */
    public final ComponentActivity $this_viewModels$extrasProducer;

    public CreationExtrasProvider(final ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels$extrasProducer = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels$extrasProducer.getDefaultViewModelCreationExtras();
        // Throws if the activity returns null, so ViewModelLazy never receives null extras.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
