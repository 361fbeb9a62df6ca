package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import app.config.RouteUrls;
import app.route.RouterHelper;

/**
 * Opens the user agreement in the web screen, using the URL from RouteUrls.
 */
public final class OpenUserAgreementAction extends jm.l_2 implements im.l_2 {

    public final SettingsActivity activity;

    public OpenUserAgreementAction(SettingsActivity settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RouterHelper.build((View) obj, "it", "/module_web/WebActivity").withString("url", RouteUrls.userAgreementUrl).navigation(this.activity);
        return vl.p_2.a;
    }
}
