package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;

import jm.k_2;
import jm.l_2;

import im.a_2;

/**
 * Supplies the activity's default creation extras, passed to the factory when the lazy ViewModel
 * is first built.
 */
public final class CreationExtrasGetter extends l_2 implements a_2<l1.a_2> {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final l1.a_2 invoke() {
        l1.a_2 defaultViewModelCreationExtras = $this_viewModels.getDefaultViewModelCreationExtras();
        k_2.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
