package app.ui.click;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Sets the label to white in state c and to #86BDD8 in state d.
 */
public final class ColorChangeListener implements eo.a_2.b_2 {
    public final TextView label;

    public ColorChangeListener(TextView textView) {
        this.label = textView;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
        int parseColor = Color.parseColor("#FFFFFF");
        this.label.setTextColor(parseColor);
    }

    @Override
    public final void d() {
        int parseColor = Color.parseColor("#86BDD8");
        this.label.setTextColor(parseColor);
    }
}
