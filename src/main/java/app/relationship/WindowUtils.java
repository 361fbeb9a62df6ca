package app.relationship;

import android.graphics.Color;
import android.view.Window;

/** Window helpers of the app's dialogs. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Gives a dialog's window a plain background of this colour (0: transparent). */
    public static void setWindowBackground(int color, Window window) {
        // Color.TRANSPARENT is 0 as well. Any other int is taken as an ARGB colour.
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color == 0 ? Color.TRANSPARENT : color));
    }
}
