package pe

import android.view.View

/** Small view helpers shared by the screens. */
object ViewUtils {
    /** Shows the view, or takes it out of the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibility(view: View?, visible: Boolean) = setVisible(view, visible)
}
