package app.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.DialogDismissTask;
import app.lifecycle.FloatViewLifecycle;
import app.util.ThreadHelper;

public final class RoomExitAction extends Lambda implements Function1 {
    public static final RoomExitAction INSTANCE = new RoomExitAction();

    public RoomExitAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        String it = (String) result;

        try {
            FloatViewLifecycle floatView = FloatViewLifecycle.instance;
            if (floatView != null) {
                floatView.application.unregisterActivityLifecycleCallbacks(floatView);
                ThreadHelper.runOnUiThread(new DialogDismissTask());
                floatView.floatViews.clear();
            }

            FloatViewLifecycle.instance = null;
        } catch (Exception e) {
            e.printStackTrace();
            com.blankj.utilcode.util.c_2.b("not attach to window");
        }
        com.blankj.utilcode.util.c_2.e(it);
        return Unit.INSTANCE;
    }
}
