package pe

import android.view.View
import android.os.SystemClock

/**
 * The app's click helpers: a tap runs the block unless the same view was tapped less than
 * [INTERVAL] ms before (a double tap opens one screen, sends one request).
 */
object ViewUtils {
    const val INTERVAL = 500L

    @JvmStatic
    fun click(view: View, block: (View) -> Any?) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= INTERVAL) {
                last = now
                block(it)
            }
        }
    }

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Any?) = click(view, block)

    @JvmStatic
    fun setOnSafeClickListener(view: View, block: (View) -> Any?) = click(view, block)
}

fun View.onClick(block: (View) -> Any?) = ViewUtils.click(this, block)
