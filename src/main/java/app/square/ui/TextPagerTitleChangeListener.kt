/*
 * Restyles one tab's TextView when the indicator reports it selected or deselected.
 */
package app.square.ui

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import indicator.PagerTitle

/** The selected text tab is dark and bold, the others grey. */
class TextPagerTitleChangeListener(private val textView: TextView) : PagerTitle.OnStateChangeListener {
    override fun onSelected() {
        textView.setTextColor(Color.parseColor("#FF212121"))
        textView.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected() {
        textView.setTextColor(Color.parseColor("#FF9E9E9E"))
        textView.typeface = Typeface.DEFAULT
    }

    /**
     * Moving between tabs leaves the look unchanged; only selection changes it.
     */
    override fun onEnter() {
    }

    override fun onLeave() {
    }
}
