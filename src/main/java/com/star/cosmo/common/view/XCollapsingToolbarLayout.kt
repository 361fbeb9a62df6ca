/*
 * Turns scrim changes into calls to one listener. A call repeating the last reported state is
 * dropped, so the listener hears only real changes.
 */
package com.star.cosmo.common.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/** A collapsing toolbar that tells a listener when its scrim shows (collapsed) or hides. */
class XCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    fun interface OnScrimChangeListener {
        fun onScrimChanged(isCollapsed: Boolean)
    }

    private var listener: OnScrimChangeListener? = null
    /**
     * This is null until the first call, so the first state is always reported, whichever it is.
     */
    private var shown: Boolean? = null

    fun setOnScrimChangeListener(listener: OnScrimChangeListener?) {
        this.listener = listener
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        // The library's own scrim handling runs first, and only then is the listener told.
        super.setScrimsShown(shown, animate)
        if (this.shown != shown) {
            this.shown = shown
            listener?.onScrimChanged(shown)
        }
    }
}
