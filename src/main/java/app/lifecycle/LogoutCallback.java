package app.lifecycle;

import android.app.Application;

import app.thread.MainThread;

import jm.Intrinsics;
import jm.Lambda;

import app.gift.RoomManager;

import im.Function1;

import vl.Unit;

/** On a "success" result, resets the room and removes the floating view callbacks. */
public final class LogoutCallback extends Lambda implements Function1<String, Unit> {

    public static final LogoutCallback INSTANCE = new LogoutCallback();

    public LogoutCallback() {
        super(1);
    }

    @Override // im.Function1
    public final Unit invoke(String str) {
        String str2 = str;
        Intrinsics.f(str2, "it");
        // Any result other than "success" leaves the room and floating windows untouched.
        if (Intrinsics.a(str2, "success")) {
            com.blankj.utilcode.util.c_2.b(str2);
            RoomManager.holder.getINSTANCE().reset();
            FloatViewLifecycle floatViewLifecycle = FloatViewLifecycle.instance;
            if (floatViewLifecycle != null) {
                Application application = floatViewLifecycle.application;
                // Unregisters before dropping the instance so no resumed activity shows a new
                // window afterwards.
                application.unregisterActivityLifecycleCallbacks(floatViewLifecycle);
                MainThread.post(new DialogDismissTask());
                floatViewLifecycle.shownActivities.clear();
            }
            FloatViewLifecycle.instance = null;
        }
        return Unit.a;
    }
}
