/*
 * Static helpers that read the device display's width and height in pixels from the system
 * Resources, so no Context is needed.
 */
package screen;

import android.content.res.Resources;

/** The device screen's size in pixels. */
public final class ScreenSize {
    private ScreenSize() {
    }

    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
