/*
 * Click action on the security verification screen that opens the SMS verification activity by
 * route path, with the activity as the navigation context.
 */
package app.ui.listeners;

import android.view.View;

import com.cosmo.account.ui.account.SecurityVerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import router.RouteBuilder;

public final class SecurityVerifyNavigateAction extends Lambda implements Function1 {
    private final SecurityVerificationActivity activity;

    public SecurityVerifyNavigateAction(SecurityVerificationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The clicked view and the name "it" go to RouteBuilder.build together with the route
        // path.
        RouteBuilder.build((View) obj, "it", "/module_account/SmsVerificationActivity").navigation(activity);
        return Unit.INSTANCE;
    }
}
