/*
 * Click handler on the general settings screen that routes to the blacklist screen. The clicked
 * view is given to the route builder, and the settings activity is the navigation context.
 */
package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.GeneralSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import router.RouteBuilder;

/**
 * 监听"黑名单"条目，跳转到 {@code /module_mine/BlackListActivity}。
 */
public final class BlackListNavAction extends Lambda implements Function1 {
    public final GeneralSettingActivity activity;

    public BlackListNavAction(GeneralSettingActivity generalSettingActivity) {
        super(1);
        this.activity = generalSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Plain navigation with no request code, so no result comes back to the settings screen.
        RouteBuilder.build((View) obj, "it", "/module_mine/BlackListActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
