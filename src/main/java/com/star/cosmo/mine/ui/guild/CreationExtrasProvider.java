/*
 * Supplies the wrapped activity's default CreationExtras each time it is invoked. MyGuildActivity
 * passes it to ViewModelLazy as the extras provider, so GuildViewModel is created with that
 * activity's own extras.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        // Throws, naming this expression, if the activity returned null extras, instead of passing
        // null on to the factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
