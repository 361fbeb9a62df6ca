package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import jm.k_2;
import jm.l_2;

import im.a_2;

/**
 * Supplies the activity's ViewModelStore when the lazy ViewModel is first requested, which ties
 * the ViewModel's lifetime to the activity.
 */
public final class ViewModelStoreGetter extends l_2 implements a_2<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        k_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
