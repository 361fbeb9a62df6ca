package app.square.ui

import android.view.View

/** A text tab: shows its page. */
class TextPagerTitleClickListener(private val owner: TextTitleTabsHost, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tab passes on only its index; the host picks the page.
        owner.onTitleClick(position)
    }
}
