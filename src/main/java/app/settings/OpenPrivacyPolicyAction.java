package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;

import app.config.RouteUrls;
import app.route.RouterHelper;

/**
 * Opens the privacy policy in the web screen. The URL comes from RouteUrls and navigation starts
 * from this activity.
 */
public final class OpenPrivacyPolicyAction extends jm.l_2 implements im.l_2 {

    public final PrivacySettingActivity activity;

    public OpenPrivacyPolicyAction(PrivacySettingActivity privacySettingActivity) {
        super(1);
        this.activity = privacySettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RouterHelper.build((View) obj, "it", "/module_web/WebActivity").withString("url", RouteUrls.privacyPolicyUrl).navigation(this.activity);
        return vl.p_2.a;
    }
}
