package app.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

/** Route building for click handlers: checks the handler's argument, then builds the route. */
public final class RouterUtils {
    /**
     * This class holds only static helpers.
     */
    private RouterUtils() {
    }

    /** Fails on a null {@code value} (named {@code name}), then builds a postcard for {@code path}. */
    public static Postcard build(Object value, String name, String path) {
        // On null this throws NullPointerException naming [name], before any route is built.
        Intrinsics.checkNotNullParameter(value, name);
        return ARouter.getInstance().build(path);
    }
}
