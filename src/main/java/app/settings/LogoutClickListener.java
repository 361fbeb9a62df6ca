/*
 * Kotlin one-argument function used as a click handler on the settings screen: for the clicked
 * view it shows a confirm/cancel dialog with a fixed prompt and leaves the answer to
 * LogoutDialogCallback.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.click.CommonDialog;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import symeili.top.aowu.R;

public final class LogoutClickListener extends Lambda implements Function1 {
    public final SettingsActivity activity;

    public LogoutClickListener(SettingsActivity settingsActivity) {
        // Arity 1 for the Kotlin Lambda base, matching the single view argument.
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-View argument throws here, before any dialog is built.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        int defaultValue = CommonDialog.DEFAULT_VALUE;
        SettingsActivity settingsActivity = this.activity;
        CommonDialog.newInstance("确定退出登录?", settingsActivity.getResources().getString(R.string.common_comfirm),
                settingsActivity.getResources().getString(R.string.common_cancel),
                new LogoutDialogCallback(settingsActivity)).show(settingsActivity.getSupportFragmentManager(), "commondialog");
        return Unit.INSTANCE;
    }
}
