package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.star.cosmo.common.event.LogoutEvent;
import com.star.cosmo.common.event.ResumeEvent;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import app.thread.MainThread;

import java.util.ArrayList;
import java.util.List;

import jm.Intrinsics;

import app.gift.DecorationInitializer;
import app.gift.GiftManager;
import app.gift.InitGiftDataSuspend;
import app.gift.RoomManager;
import app.gift.RoomMessageManager;

import im.Function0;

import org.greenrobot.eventbus.ThreadMode;

import app.crash.CrashHelper;
import app.module.ModuleLifecycle;
import app.room.RoomJoinHelper;

import sm.m0_2;

import app.gift.EventBus;
import uo.Subscribe;

/**
 * Module hooks that subscribe to logout and resume events and install the crash handler.
 */
public final class AppModule implements ModuleLifecycle {

    @Override // app.module.ModuleLifecycle
    public void initByBackstage() {
    }

    @Override // app.module.ModuleLifecycle
    public void onAttachBaseContext(Context context) {
        Intrinsics.f(context, "context");
    }

    @Override // app.module.ModuleLifecycle
    public List<Function0<String>> initByFrontDesk() {
        return new ArrayList<>();
    }

    @Override // app.module.ModuleLifecycle
    public void onCreate(Application application) {
        Intrinsics.f(application, "application");
        // Touches the room manager singleton so it exists before events arrive.
        RoomManager.holder.getINSTANCE();
        // Subscription must be matched by the unregister in onTerminate, or this module stays
        // registered.
        EventBus.b().i(this);
        // Replaces any process-wide default handler; the previous one is not chained.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent event) {
        com.blankj.utilcode.util.c_2.e("Exit room");
        RoomManager.holder.getINSTANCE().reset();
        // Same teardown as on logout: unregister callbacks, post window recycling, clear the shown
        // set, then drop the instance.
        FloatViewLifecycle floatViewLifecycle = FloatViewLifecycle.instance;
        if (floatViewLifecycle != null) {
            Application application = floatViewLifecycle.application;
            application.unregisterActivityLifecycleCallbacks(floatViewLifecycle);
            MainThread.post(new DialogDismissTask());
            floatViewLifecycle.shownActivities.clear();
        }
        FloatViewLifecycle.instance = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onResumeEvent(ResumeEvent event) {
        RoomMessageManager roomMessageManager = RoomMessageManager.holder.getInstance();
        com.blankj.utilcode.util.c_2.e("start initData");
        // Both loaders run as coroutines on the same dispatcher and are launched without waiting
        // for each other.
        an.b_2 dispatcher = m0_2.c;
        androidx.lifecycle.k_2.g(sm.b0_2.a(dispatcher), null, 0, new DecorationInitializer(roomMessageManager, null), 3);
        GiftManager giftManager = GiftManager.holder.getInstance();
        Log.d("GiftManager", "initGiftData");
        androidx.lifecycle.k_2.g(sm.b0_2.a(dispatcher), null, 0, new InitGiftDataSuspend(giftManager, null), 3);
    }

    @Override // app.module.ModuleLifecycle
    public void onTerminate(Application application) {
        Intrinsics.f(application, "application");
        EventBus.b().k(this);
    }

    public static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override // java.lang.Thread.UncaughtExceptionHandler
        public final void uncaughtException(Thread thread, Throwable throwable) {
            Intrinsics.f(thread, "thread");
            Intrinsics.f(throwable, "throwable");
            // Assumes a current activity exists; a null result fails the check below.
            Activity activity = com.blankj.utilcode.util.a_2.a();
            Intrinsics.e(activity, "act");
            CrashHelper.handle(activity);
            // Only a crash inside a room leaves the room, resets state and closes that screen.
            if (activity instanceof RoomCommonActivity) {
                RoomJoinHelper.holder.getInstance().exitRoom(CrashLogAction.INSTANCE, false);
                RoomManager.holder.getINSTANCE().reset();
                FloatViewLifecycle floatViewLifecycle = FloatViewLifecycle.instance;
                if (floatViewLifecycle != null) {
                    Application application = floatViewLifecycle.application;
                    application.unregisterActivityLifecycleCallbacks(floatViewLifecycle);
                    MainThread.post(new DialogDismissTask());
                    floatViewLifecycle.shownActivities.clear();
                }
                FloatViewLifecycle.instance = null;
                // Closes the room screen after all floating state is cleared.
                activity.finish();
            }
            com.blankj.utilcode.util.c_2.b("UncaughtException", activity.toString(), throwable.getMessage(), throwable);
        }
    }
}
