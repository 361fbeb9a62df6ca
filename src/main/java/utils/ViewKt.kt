package utils

import android.view.View

/** Shows the view, or takes it out of the layout. */
fun View.setVisible(visible: Boolean) {
    // False never gives INVISIBLE, so a hidden view keeps no space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
