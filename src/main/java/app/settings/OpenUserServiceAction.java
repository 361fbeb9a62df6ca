/*
 * Click action that opens the web page activity with the user service URL in its url extra,
 * navigating from the settings activity. It returns Unit once navigation has been requested.
 */
package app.settings;

import router.RouteBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import app.config.RouteUrls;

public final class OpenUserServiceAction extends Lambda implements Function1 {

    public final SettingsActivity activity;

    public OpenUserServiceAction(SettingsActivity settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RouteBuilder.build((View) obj, "it", "/module_web/WebActivity").withString("url", RouteUrls.userServiceUrl).navigation(this.activity);
        return Unit.INSTANCE;
    }
}
