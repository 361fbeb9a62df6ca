package com.star.cosmo.business.ui.noble;

import androidx.activity.ComponentActivity;

import im.Function0;

import jm.Lambda;

/**
 * Supplies the activity's default creation extras, which are read only when the view model is
 * created.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        l1.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
