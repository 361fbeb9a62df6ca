/*
 * Clickable span that opens the agreement page in the web activity through ARouter and draws its
 * text red without an underline; it matches LogoffAgreementSpan except for that styling.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cosmo.account.ui.account.LogoffAccountActivity;

import app.config.RouteUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

public final class LogoffRedAgreementSpan extends ClickableSpan {
    private final LogoffAccountActivity activity;

    public LogoffRedAgreementSpan(LogoffAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ARouter.getInstance();
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", RouteUrls.AGREEMENT_URL).navigation(activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Calling the base first lets the red colour and the underline flag set after it take
        // effect over the default link style.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#FF0000"));
        ds.setUnderlineText(false);
    }
}
