/*
 * Clickable span that forwards taps to the logoff activity's onHintTextClick and draws its text
 * grey without an underline.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cosmo.account.ui.account.LogoffAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LogoffGreySpan extends ClickableSpan {
    private final LogoffAccountActivity activity;

    public LogoffGreySpan(LogoffAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        activity.onHintTextClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base styling is applied first so the colour and underline set after it replace the
        // default link look.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#999999"));
        ds.setUnderlineText(false);
    }
}
