/*
 * Lazily supplies an activity's ViewModelStore as a no-argument Kotlin function. ViewModelLazy
 * uses it to decide which store holds ManagerSettingViewModel.
 */
package com.star.cosmo.room.ui.manager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManagerViewModelStoreGetter extends Lambda implements Function0 {
public final ComponentActivity activity;

  public ManagerViewModelStoreGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final Object invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    // Throws NullPointerException if the store is null.
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    return viewModelStore;
  }
}
