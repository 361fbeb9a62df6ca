package pe

import android.view.View
import android.os.SystemClock

/** View helpers shared by the screens. */
object ViewUtils {
    /** Between two taps of one view that both count (a double tap opens one screen, sends one request). */
    const val INTERVAL = 500L

    /** The id of a tapped view, for a listener that serves several views. */
    @JvmStatic
    fun viewId(view: View): Int = view.id

    /**
     * Same as viewId. So are the other aliases below.
     */
    @JvmStatic
    fun getViewId(view: View): Int = viewId(view)

    /** Shows the view, or takes it out of the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibility(view: View?, visible: Boolean) = setVisible(view, visible)

    /** A tap runs the block unless the same view was tapped less than [INTERVAL] ms before. */
    @JvmStatic
    fun onSingleClick(view: View, block: (View) -> Any?) {
        // Each registration keeps its own time, where 0 means no tap yet, so the first tap always
        // runs. Example: taps at 1000, 1300 and 1600 ms run, drop (300 < 500), and run (600 after
        // the last counted tap).
        var last = 0L
        view.setOnClickListener {
            // elapsedRealtime only moves forward, so changing the wall clock neither blocks nor
            // frees taps.
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= INTERVAL) {
                last = now
                block(it)
            }
        }
    }

    @JvmStatic
    fun setOnSingleClick(view: View, block: (View) -> Any?) = onSingleClick(view, block)

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Any?) = onSingleClick(view, block)

    @JvmStatic
    fun onClick(view: View, block: (View) -> Any?) = onSingleClick(view, block)

    @JvmStatic
    fun click(view: View, block: (View) -> Any?) = onSingleClick(view, block)

    @JvmStatic
    fun setOnSafeClickListener(view: View, block: (View) -> Any?) = onSingleClick(view, block)

    @JvmStatic
    fun setClickListener(view: View, block: (View) -> Any?) = onSingleClick(view, block)
}

/**
 * The Kotlin form with a Unit block goes through the same tap filter.
 */
fun View.onClick(block: (View) -> Unit) = ViewUtils.onSingleClick(this, block)
