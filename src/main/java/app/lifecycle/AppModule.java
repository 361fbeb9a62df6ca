/*
 * Module lifecycle hook that creates the room singleton, subscribes to logout and resume events,
 * and installs a process-wide crash handler. A logout resets the room and tears down the floating
 * room view. The teardown unregisters FloatViewLifecycle from activity callbacks, dismisses every
 * float window on the UI thread, clears its shown-activity map and nulls the singleton. The crash
 * handler, LogoutCallback and FloatViewLifecycle repeat these same steps. A resume event reloads
 * decoration and gift data in the background.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.star.cosmo.common.event.LogoutEvent;
import com.star.cosmo.common.event.ResumeEvent;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.gift.DecorationInitializer;
import app.gift.GiftManager;
import app.gift.InitGiftDataSuspend;
import app.gift.RoomManager;
import app.gift.RoomMessageManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.ThreadMode;

import app.crash.CrashHelper;
import app.module.ModuleLifecycle;
import app.room.RoomJoinHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class AppModule implements ModuleLifecycle {

    @Override // app.module.ModuleLifecycle
    public void initByBackstage() {
    }

    @Override // app.module.ModuleLifecycle
    public void onAttachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.module.ModuleLifecycle
    public List<Function0<String>> initByFrontDesk() {
        return new ArrayList<>();
    }

    @Override // app.module.ModuleLifecycle
    public void onCreate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // getInstance is called only for its side effect of creating the RoomManager singleton
        // early.
        RoomManager.holder.getInstance();
        EventBus.getDefault().register(this);
        // Replaces the process-wide default handler. The previous default handler is not kept or
        // called.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent event) {
        LogUtils.i("Exit room");
        RoomManager.holder.getInstance().reset();
        FloatViewLifecycle floatViewLifecycle = FloatViewLifecycle.instance;
        if (floatViewLifecycle != null) {
            Application application = floatViewLifecycle.application;
            // Unregistering first stops onActivityResumed from showing new windows. The dismissal
            // is posted to the UI thread, so it may run after instance is set to null below.
            application.unregisterActivityLifecycleCallbacks(floatViewLifecycle);
            ThreadUtils.runOnUiThread(new DialogDismissTask());
            floatViewLifecycle.shownActivities.clear();
        }
        FloatViewLifecycle.instance = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onResumeEvent(ResumeEvent event) {
        RoomMessageManager roomMessageManager = RoomMessageManager.holder.getInstance();
        LogUtils.i("start initData");
        // Both loads run on the IO dispatcher in separate new scopes. They run concurrently, with
        // no ordering between them, and no lifecycle cancels them.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecorationInitializer(roomMessageManager, null));
        GiftManager giftManager = GiftManager.holder.getInstance();
        Log.d("GiftManager", "initGiftData");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitGiftDataSuspend(giftManager, null));
    }

    @Override // app.module.ModuleLifecycle
    public void onTerminate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Pairs with the register call in onCreate, since EventBus keeps the subscriber until it
        // is unregistered.
        EventBus.getDefault().unregister(this);
    }

    public static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override // java.lang.Thread.UncaughtExceptionHandler
        public final void uncaughtException(Thread thread, Throwable throwable) {
            Intrinsics.checkNotNullParameter(thread, "thread");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            // If no activity is on top, the null check below throws inside the handler before any
            // cleanup or logging.
            Activity activity = ActivityUtils.getTopActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "act");
            CrashHelper.handle(activity);
            // Only a crash while a room screen is on top leaves the room, resets room state,
            // removes the floating view and finishes that activity. The crash is logged in every
            // case.
            if (activity instanceof RoomCommonActivity) {
                RoomJoinHelper.holder.getInstance().exitRoom(CrashLogAction.INSTANCE, false);
                RoomManager.holder.getInstance().reset();
                FloatViewLifecycle floatViewLifecycle = FloatViewLifecycle.instance;
                if (floatViewLifecycle != null) {
                    Application application = floatViewLifecycle.application;
                    application.unregisterActivityLifecycleCallbacks(floatViewLifecycle);
                    ThreadUtils.runOnUiThread(new DialogDismissTask());
                    floatViewLifecycle.shownActivities.clear();
                }
                FloatViewLifecycle.instance = null;
                activity.finish();
            }
            LogUtils.e("UncaughtException", activity.toString(), throwable.getMessage(), throwable);
        }
    }
}
