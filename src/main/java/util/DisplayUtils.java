package util;

import androidx.fragment.app.Fragment;

/**
 * Display sizes.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp in the fragment's display, as whole pixels. */
    public static int dp2px(Fragment fragment, float dp) {
        // Adding 0.5 before truncating rounds halves up for positive values; e.g. 3dp at density
        // 2.5 is 7.5 + 0.5, which gives 8px.
        return (int) (dp * fragment.getResources().getDisplayMetrics().density + 0.5f);
    }
}
