/*
 * Confirmation-dialog handler for logout: the positive button clears the stored user info and then
 * logs out from the settings activity, while the negative button does nothing.
 */
package app.settings;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import app.click.CommonDialog;
import app.ext.LogoutHelper;
import app.userdata.UserInfoManager;

public final class LogoutDialogCallback implements CommonDialog.ClickListener {

    public final SettingsActivity activity;

    public LogoutDialogCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void negativeClick() {
    }

    @Override
    public final void positiveClick() {
        UserInfoManager.Companion.getInstance().clearUserInfo();
        LogoutHelper.logout(this.activity);
    }
}
