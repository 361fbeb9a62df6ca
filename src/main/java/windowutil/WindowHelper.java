package windowutil;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/** Window set-ups of the app's dialogs; kind 0: a centred dialog on a see-through background. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void configure(int kind, Window window) {
        // Any other kind leaves the window as it is.
        if (kind == 0) {
            // With a transparent background, only the dialog's own layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            // Full screen width, as tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
