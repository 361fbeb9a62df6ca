package com.star.cosmo.room.ui.music;

import androidx.activity.ComponentActivity;

import im.Function0;

import jm.Intrinsics;
import jm.Lambda;

/**
 * Returns the activity's default creation extras: the application, the saved-state owner and the
 * intent extras.
 */
public final class UploadCreationExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public UploadCreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        l1.CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
