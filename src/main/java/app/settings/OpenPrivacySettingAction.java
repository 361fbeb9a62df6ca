/*
 * Click action for the settings screen that routes to the privacy settings page with no extras,
 * navigating from the settings activity. The clicked view is passed to RouteBuilder.build along
 * with "it" and the route path.
 */
package app.settings;

import router.RouteBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;


public final class OpenPrivacySettingAction extends Lambda implements Function1 {

    public final SettingsActivity activity;

    public OpenPrivacySettingAction(SettingsActivity settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RouteBuilder.build((View) obj, "it", "/module_mine/PrivacySettingActivity")
                .navigation(this.activity);
        return Unit.INSTANCE;
    }
}
