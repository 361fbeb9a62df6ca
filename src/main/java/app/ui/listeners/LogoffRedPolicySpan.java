/*
 * Clickable span that opens the POLICY_URL page in the web activity through ARouter, passing it as
 * the "url" extra, and draws its text red without an underline.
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

public final class LogoffRedPolicySpan extends ClickableSpan {
    private final LogoffAccountActivity activity;

    public LogoffRedPolicySpan(LogoffAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ARouter.getInstance();
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", RouteUrls.POLICY_URL).navigation(activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base draw state is set first, then its link colour and underline are replaced.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#FF0000"));
        ds.setUnderlineText(false);
    }
}
