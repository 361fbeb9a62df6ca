/*
 * Lazily supplies an activity's ViewModelStore as a no-argument Kotlin function, so the store is
 * fetched only when a view model is first needed.
 */
package com.star.cosmo.room.ui.music;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadViewModelStoreGetter extends Lambda implements Function0 {
public final ComponentActivity activity;

  public UploadViewModelStoreGetter(ComponentActivity componentActivity) {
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
