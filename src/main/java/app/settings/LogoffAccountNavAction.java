/*
 * Click handler on the security screen that routes to the account deregistration screen. No result
 * is expected back.
 */
package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SecureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import router.RouteBuilder;

/**
 * 跳转到 {@code /module_account/LogoffAccountActivity}。
 */
public final class LogoffAccountNavAction extends Lambda implements Function1 {
    public final SecureActivity activity;

    public LogoffAccountNavAction(SecureActivity secureActivity) {
        super(1);
        this.activity = secureActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The security activity is the navigation context, and no request code is given.
        RouteBuilder.build((View) obj, "it", "/module_account/LogoffAccountActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
