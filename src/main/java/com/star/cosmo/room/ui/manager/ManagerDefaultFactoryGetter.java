/*
 * Lazily supplies an activity's default ViewModelProvider factory as a no-argument Kotlin
 * function. ManagerSettingActivity passes it to ViewModelLazy, which asks for the factory only
 * when the view model is first created.
 */
package com.star.cosmo.room.ui.manager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManagerDefaultFactoryGetter extends Lambda implements Function0 {
public final ComponentActivity activity;

  public ManagerDefaultFactoryGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final Object invoke() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
    // Throws NullPointerException on a null factory instead of returning it.
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }
}
