/*
 * Click action that opens the web page activity showing the user agreement URL, navigating from
 * the settings activity. It holds no state beyond that activity and returns Unit.
 */
package app.settings;

import router.RouteBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import app.config.RouteUrls;

public final class OpenUserAgreementAction extends Lambda implements Function1 {

    public final SettingsActivity activity;

    public OpenUserAgreementAction(SettingsActivity settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RouteBuilder.build((View) obj, "it", "/module_web/WebActivity").withString("url", RouteUrls.userAgreementUrl).navigation(this.activity);
        return Unit.INSTANCE;
    }
}
