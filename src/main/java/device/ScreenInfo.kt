/*
 * Measures the display once at construction, keeping its real resolution as width x height and its
 * physical diagonal in inches as readable fields.
 */
package device

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import java.math.BigDecimal
import java.math.RoundingMode

class ScreenInfo(val context: Context) {

    var resolution: String? = null
    var diagonalInches = 0.0

    init {
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            resolution = displayMetrics.widthPixels.toString() + "x" + displayMetrics.heightPixels

            // Pixels divided by dots per inch give each side in inches, e.g. 1080 px at 400 dpi is
            // 2.7.
            val x = Math.pow((displayMetrics.widthPixels / displayMetrics.xdpi).toDouble(), 2.0)
            val y = Math.pow((displayMetrics.heightPixels / displayMetrics.ydpi).toDouble(), 2.0)
            val screenInches = Math.sqrt(y + x)
            // Rounded half-up to two places, e.g. 6.1349 becomes 6.13.
            diagonalInches = BigDecimal(screenInches).setScale(2, RoundingMode.HALF_UP).toDouble()
        } catch (e: Exception) {
            // values stay unset when the display metrics can't be read
        }
    }
}
