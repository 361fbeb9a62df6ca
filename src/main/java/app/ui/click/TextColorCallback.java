/*
 * Colours a pager tab title by selection state: white when selected, a fixed second colour when
 * deselected, with enter and leave ignored.
 */
package app.ui.click;

import android.graphics.Color;
import android.widget.TextView;

import indicator.PagerTitle;

public final class TextColorCallback implements PagerTitle.OnStateChangeListener {
    public final TextView textView;

    public TextColorCallback(TextView textView) {
        this.textView = textView;
    }

    @Override // indicator.PagerTitle.OnStateChangeListener
    public final void onEnter() {
    }

    @Override // indicator.PagerTitle.OnStateChangeListener
    public final void onLeave() {
    }

    @Override // indicator.PagerTitle.OnStateChangeListener
    public final void onSelected() {
        // Only selection changes recolour the text, so scrolling between tabs does not alter it.
        this.textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @Override // indicator.PagerTitle.OnStateChangeListener
    public final void onDeselected() {
        this.textView.setTextColor(Color.parseColor("#86BDD8"));
    }
}
