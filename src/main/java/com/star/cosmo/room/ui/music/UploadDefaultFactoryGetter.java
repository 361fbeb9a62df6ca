package com.star.cosmo.room.ui.music;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import im.Function0;

import jm.Intrinsics;
import jm.Lambda;

/**
 * Returns the activity's default ViewModel factory on each invoke. Nothing is cached in this
 * class.
 */
public final class UploadDefaultFactoryGetter extends Lambda implements Function0 {
public final ComponentActivity activity;

  public UploadDefaultFactoryGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final Object invoke() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
    Intrinsics.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }
}
