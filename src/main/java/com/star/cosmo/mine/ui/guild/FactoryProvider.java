/*
 * Supplies the wrapped activity's default ViewModelProvider.Factory each time it is invoked.
 * MyGuildActivity passes it to ViewModelLazy, so the factory is read when the ViewModel is first
 * needed, not when the activity is constructed.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentActivity $this_viewModels;

    public FactoryProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        // Throws, naming this expression, if the activity returned a null factory, rather than
        // handing null to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
