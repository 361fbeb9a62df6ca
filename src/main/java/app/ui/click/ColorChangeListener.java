/*
 * Recolours one pager title's text as its selection changes: white when selected, and a fixed
 * blue-grey when not.
 */
package app.ui.click;

import android.graphics.Color;
import android.widget.TextView;

import indicator.PagerTitle;

public final class ColorChangeListener implements PagerTitle.OnStateChangeListener {
    public final TextView label;

    public ColorChangeListener(TextView textView) {
        this.label = textView;
    }

    /**
     * Only selection changes recolour the text; onEnter and onLeave leave the colour as it was.
     */
    @Override
    public final void onEnter() {
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final void onSelected() {
        int parseColor = Color.parseColor("#FFFFFF");
        this.label.setTextColor(parseColor);
    }

    @Override
    public final void onDeselected() {
        int parseColor = Color.parseColor("#86BDD8");
        this.label.setTextColor(parseColor);
    }
}
