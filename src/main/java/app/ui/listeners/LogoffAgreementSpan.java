/*
 * Clickable text span on the logoff screen that opens the agreement page in the web activity
 * through ARouter.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.cosmo.account.ui.account.LogoffAccountActivity;

import app.config.RouteUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

public final class LogoffAgreementSpan extends ClickableSpan {
    private final LogoffAccountActivity activity;

    public LogoffAgreementSpan(LogoffAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ARouter.getInstance();
        // The URL travels as the "url" string extra and the activity is the navigation context;
        // with no draw-state override the span keeps ClickableSpan's default link look.
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", RouteUrls.AGREEMENT_URL).navigation(activity);
    }
}
