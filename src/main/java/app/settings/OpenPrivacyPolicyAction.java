/*
 * Click action that opens the web page activity on the privacy policy URL, using the privacy
 * settings activity as the navigation context. Like any Kotlin one-argument function, it returns
 * Unit.
 */
package app.settings;

import router.RouteBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;

import app.config.RouteUrls;

public final class OpenPrivacyPolicyAction extends Lambda implements Function1 {

    public final PrivacySettingActivity activity;

    public OpenPrivacyPolicyAction(PrivacySettingActivity privacySettingActivity) {
        super(1);
        this.activity = privacySettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RouteBuilder.build((View) obj, "it", "/module_web/WebActivity").withString("url", RouteUrls.privacyPolicyUrl).navigation(this.activity);
        return Unit.INSTANCE;
    }
}
