package util

import android.content.Context
import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenUtil {
    /**
     * Uses the system resources, so no Context is needed; values are in pixels, not dp.
     */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** The height of the screen [context] shows on. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
