package app.settings;

import android.view.View;

import app.click.CommonDialog;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import symeili.top.aowu.R;

/**
 * Click handler that asks for confirmation before logging out.
 */
public final class LogoutClickListener extends jm.l_2 implements im.l_2 {
    public final SettingsActivity activity;

    public LogoutClickListener(SettingsActivity settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        jm.k_2.f((View) obj, "it");
        int defaultValue = CommonDialog.DEFAULT_VALUE;
        SettingsActivity settingsActivity = this.activity;
        CommonDialog.Factory.create("确定退出登录?", settingsActivity.getResources().getString(R.string.common_comfirm),
                settingsActivity.getResources().getString(R.string.common_cancel),
                new LogoutDialogCallback(settingsActivity)).show(settingsActivity.getSupportFragmentManager(), "commondialog");
        return vl.p_2.a;
    }
}
