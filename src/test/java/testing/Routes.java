package testing;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The routes the app asked ARouter for that have no screen yet: ARouter reports each as a warning
 * naming the path, which this logger keeps.
 */
public final class Routes implements ILogger {
    /**
     * Captures the path between the square brackets of ARouter's warning.
     */
    private static final Pattern NO_ROUTE = Pattern.compile("no route match the path \\[([^\\]]*)\\]");
    private static final Routes INSTANCE = new Routes();
    private final List<String> missing = new ArrayList<>();
    /** Screens started since {@link #record()} that {@link #asked} has taken off the queue. */
    private static final List<String> STARTED = new ArrayList<>();

    private Routes() {
    }

    /** Starts recording from now on. */
    public static void record() {
        // Guarded because ARouter may log from any thread that navigates.
        synchronized (INSTANCE.missing) {
            INSTANCE.missing.clear();
        }
        STARTED.clear();
        // Replaces ARouter's logger; warning below only keeps paths.
        ARouter.setLogger(INSTANCE);
    }

    /** Paths asked for since {@link #record()} that have no screen. */
    public static List<String> missing() {
        synchronized (INSTANCE.missing) {
            return new ArrayList<>(INSTANCE.missing);
        }
    }

    /**
     * Whether the app asked for the path since {@link #record()}: a route with no screen yet, or a
     * started screen whose route it is (the started screens are taken off the queue and kept).
     */
    public static boolean asked(String path) {
        // A missing path is answered without touching the started-activity queue.
        if (missing().contains(path)) return true;
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            // Throws for a path with no registered route; then the app cannot have started its
            // screen.
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            return false;
        }
        Intent next;
        // Side effect: the queue is emptied, so a later getNextStartedActivity in the test sees
        // none of these intents.
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) STARTED.add(next.getComponent().getClassName());
        }
        return STARTED.contains(postcard.getDestination().getName());
    }

    @Override
    public void showLog(boolean show) {
    }

    @Override
    public void showStackTrace(boolean show) {
    }

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void info(String tag, String message) {
    }

    @Override
    public void warning(String tag, String message) {
        // A null message is read as the text "null" and never matches.
        Matcher m = NO_ROUTE.matcher(String.valueOf(message));
        if (m.find()) {
            synchronized (missing) {
                missing.add(m.group(1));
            }
        }
    }

    @Override
    public void error(String tag, String message) {
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
    }

    @Override
    public void monitor(String message) {
    }

    @Override
    public boolean isMonitorMode() {
        return false;
    }

    @Override
    public String getDefaultTag() {
        return "ARouter";
    }
}
