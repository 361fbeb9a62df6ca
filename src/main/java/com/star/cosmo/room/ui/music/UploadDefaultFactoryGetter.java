/*
 * Lazily supplies an activity's default ViewModelProvider factory as a no-argument Kotlin
 * function, so the factory is read only when a view model is created.
 */
package com.star.cosmo.room.ui.music;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadDefaultFactoryGetter extends Lambda implements Function0 {
public final ComponentActivity activity;

  public UploadDefaultFactoryGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final Object invoke() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
    // Throws NullPointerException on a null factory.
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }
}
