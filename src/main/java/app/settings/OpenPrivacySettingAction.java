package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import app.route.RouterHelper;

/**
 * Opens the privacy settings screen from the settings list. The click handler always returns the
 * unit value.
 */
public final class OpenPrivacySettingAction extends jm.l_2 implements im.l_2 {

    public final SettingsActivity activity;

    public OpenPrivacySettingAction(SettingsActivity settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RouterHelper.build((View) obj, "it", "/module_mine/PrivacySettingActivity")
                .navigation(this.activity);
        return vl.p_2.a;
    }
}
