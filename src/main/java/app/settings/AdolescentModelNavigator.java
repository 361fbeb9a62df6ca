/*
 * A one-argument callback for the settings screen: invoke casts its argument to a View and passes
 * it, with the adolescent-model route path, to RouteBuilder.build, then navigates from the
 * settings activity. Any argument that is not a View fails the cast.
 */
package app.settings;

import router.RouteBuilder;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdolescentModelNavigator extends Lambda implements Function1 {
    public final SettingsActivity activity;

    public AdolescentModelNavigator(SettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        RouteBuilder.build((View) o, "", "/module_mine/AdolescentModelActivity").navigation(activity);
        return Unit.INSTANCE;
    }
}
