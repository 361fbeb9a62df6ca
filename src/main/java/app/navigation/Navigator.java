package app.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen changes that restart the app's flow.
 */
public final class Navigator {
    /**
     * Static helpers only.
     */
    private Navigator() {
    }

    /** Starts the app afresh from its launcher screen, closing every screen open now. */
    public static void openHome(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // A host that lists no launcher for the package (Robolectric) gets the launcher intent itself.
        if (intent == null) intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
        // CLEAR_TASK works only with NEW_TASK; together they finish every screen of the task
        // before the launcher starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
