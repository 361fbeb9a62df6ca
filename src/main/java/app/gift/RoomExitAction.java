/*
 * A shared one-argument Kotlin function that tears down the floating-view lifecycle tracker, if
 * one exists, then logs the string it receives and returns Unit.
 */
package app.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.DialogDismissTask;
import app.lifecycle.FloatViewLifecycle;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;

public final class RoomExitAction extends Lambda implements Function1 {
    public static final RoomExitAction INSTANCE = new RoomExitAction();

    public RoomExitAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        String it = (String) result;

        // The tracker is unregistered from activity callbacks, its dialog is dismissed on the UI
        // thread and its activity list is cleared. The static instance is cleared even when no
        // tracker existed. An exception is printed and logged, and the string is logged either
        // way.
        try {
            FloatViewLifecycle floatView = FloatViewLifecycle.instance;
            if (floatView != null) {
                floatView.application.unregisterActivityLifecycleCallbacks(floatView);
                ThreadUtils.runOnUiThread(new DialogDismissTask());
                floatView.shownActivities.clear();
            }

            FloatViewLifecycle.instance = null;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("not attach to window");
        }
        LogUtils.i(it);
        return Unit.INSTANCE;
    }
}
