/*
 * Click handler for the settings screen's clear-cache item: it starts the cache-clearing coroutine
 * and immediately reports the cache as empty.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import ui.binding.SettingsBinding;

public final class ClearCacheAction extends Lambda implements Function1 {

    public final SettingsActivity activity;

    public ClearCacheAction(SettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // GlobalScope ties the coroutine to no activity or view model, so it keeps running if the
        // screen closes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCacheCoroutine(null));
        // The toast and the 0MB subtitle are set right away, without waiting for the launched
        // coroutine to finish.
        ToastUtils.show("缓存已清空");
        int i = SettingsActivity.DEFAULT_VALUE;
        ((SettingsBinding) this.activity.getBinding()).itemClearCache.setSubTitle1("0MB");
        return Unit.INSTANCE;
    }
}
