/*
 * The result string is compared with "success" by exact, case-sensitive match. Any other value
 * does nothing beyond returning Unit.
 */
package app.lifecycle;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.gift.RoomManager;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** On a "success" result, resets the room and removes the floating view callbacks. */
public final class LogoutCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public static final LogoutCallback INSTANCE = new LogoutCallback();

    public LogoutCallback() {
        super(1);
    }

    @Override // im.Function1
    public final Unit invoke(String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(str2, "it");
        if (Intrinsics.areEqual(str2, "success")) {
            // The success string is logged at error level before the teardown runs.
            LogUtils.e(str2);
            RoomManager.holder.getInstance().reset();
            FloatViewLifecycle floatViewLifecycle = FloatViewLifecycle.instance;
            if (floatViewLifecycle != null) {
                Application application = floatViewLifecycle.application;
                application.unregisterActivityLifecycleCallbacks(floatViewLifecycle);
                // The dismissal is posted to the UI thread, so windows may still show after
                // instance is nulled below. Unregistering first keeps new windows from appearing
                // in the meantime.
                ThreadUtils.runOnUiThread(new DialogDismissTask());
                floatViewLifecycle.shownActivities.clear();
            }
            FloatViewLifecycle.instance = null;
        }
        return Unit.INSTANCE;
    }
}
