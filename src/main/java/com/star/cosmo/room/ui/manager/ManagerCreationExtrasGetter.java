/*
 * Lazily supplies an activity's default view-model creation extras as a no-argument Kotlin
 * function. ManagerSettingActivity hands it to ViewModelLazy, which calls it only when the view
 * model is first built.
 */
package com.star.cosmo.room.ui.manager;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManagerCreationExtrasGetter extends Lambda implements Function0 {
public final ComponentActivity activity;

  public ManagerCreationExtrasGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final Object invoke() {
    androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
    // A null result throws NullPointerException here, so callers never receive null extras.
    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
    return defaultViewModelCreationExtras;
  }
}
