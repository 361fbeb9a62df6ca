package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.cosmo.account.ui.account.LogoffAccountActivity;

import app.config.RouteUrls;
import d3.ARouter;
import jm.Intrinsics;

/**
 * Clickable span that opens the user agreement in the web module; it keeps the default link
 * styling.
 */
public final class LogoffAgreementSpan extends ClickableSpan {
    private final LogoffAccountActivity activity;

    public LogoffAgreementSpan(LogoffAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.f(widget, "widget");
        // Runs before a() so the router is ready for the route lookup.
        ARouter.b();
        ARouter.a("/module_web/WebActivity").withString("url", RouteUrls.AGREEMENT_URL).navigation(activity);
    }
}
