/*
 * Rounds a view's corners by giving it an outline provider and clipping its drawing to that
 * outline.
 */
package utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewUtil {
    /** Clips [view] to rounded corners of [radius] pixels. */
    @JvmStatic
    fun setCornerRadius(radius: Int, view: View) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The size is read at each outline request, so the rounding follows later resizes
                // of the view.
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }
}
