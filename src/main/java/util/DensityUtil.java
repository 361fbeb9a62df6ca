/*
 * Multiplies dp by the display density and rounds to the nearest pixel; for example, 10 dp at
 * density 2.75 gives 27.5, which rounds to 28.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

/** Converts density-independent pixels to pixels of the screen. */
public final class DensityUtil {
    private DensityUtil() {
    }

    /**
     * Reads the system's display metrics, which can differ from an app context's configured
     * density.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
