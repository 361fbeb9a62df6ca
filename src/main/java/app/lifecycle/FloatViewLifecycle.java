/*
 * Shows a floating room shortcut window over ordinary app screens. One instance, created through
 * FloatViewInstaller, registers itself for activity callbacks. Each resumed activity other than
 * the room, login and splash screens gets one float window showing the room cover and a wave
 * image, with dragging, a close handler and a room handler. The activity is recorded by hash code
 * so the window is shown once. Starting a room activity, or a logout or crash elsewhere,
 * unregisters the instance, dismisses all float windows, clears the map and sets the static
 * instance to null. A later install creates a new one.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;

import app.gift.RoomManager;

import symeili.top.aowu.R;

import coil.request.ImageRequest;

import app.dispatch.WindowAction;
import app.drag.DragHandler;
import app.floatwindow.FloatWindow;
import app.floatwindow.WindowClickListener;

import app.actions.HomeClickHandler;

public final class FloatViewLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so that the installer and the teardown paths, which null it, see the current value.
     */
    public static volatile FloatViewLifecycle instance;

    public static final FloatViewInstaller Companion = new FloatViewInstaller();

    public final Application application;

    /** Hash codes of activities that already received the floating view. */
    public final LinkedHashMap shownActivities = new LinkedHashMap();

    public static final class FloatViewInstaller {
        /**
         * While instance is non-null, install creates no other instance. This matters because the
         * constructor registers itself with the application.
         */
        public final synchronized void install(Application app) {
            if (FloatViewLifecycle.instance == null) {
                FloatViewLifecycle.instance = new FloatViewLifecycle(app);
            }
            FloatViewLifecycle floatViewLifecycle = FloatViewLifecycle.instance;
            Intrinsics.checkNotNull(floatViewLifecycle);
        }
    }

    public FloatViewLifecycle(Application application) {
        this.application = application;
        // Registering in the constructor means every new instance receives callbacks at once.
        // FloatViewInstaller is the guard against a second registration.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String simpleName = activity.getClass().getSimpleName();
        // The room screen is skipped by type, and login and splash by simple class name, so any
        // class with those simple names is skipped.
        if ((activity instanceof RoomCommonActivity) || Intrinsics.areEqual(simpleName, "LoginActivity") || Intrinsics.areEqual(simpleName, "SplashActivity")) {
            return;
        }
        LinkedHashMap linkedHashMap = this.shownActivities;
        // The key is the autoboxed Integer hash code. Entries leave only through clear, so an
        // activity instance gets the window only on its first resume.
        if (linkedHashMap.get(activity.hashCode()) != null) {
            return;
        }
        Log.i("ActivityWindowLifecycle", "showFloatingView " + activity);
        TRTCVoiceRoom.sharedInstance(activity).getVoiceRoomTRTCService().releaseCallBack();
        View viewInflate = LayoutInflater.from(activity).inflate(R.layout.common_float_view, null, false);
        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.iv_img);
        ImageView imageView2 = (ImageView) viewInflate.findViewById(R.id.iv_wave);
        try {
            // A missing room info or view makes this throw. The catch below only prints it, so no
            // window appears.
            RoomInfoBean roomInfo = RoomManager.holder.getInstance().getRoomInfo();
            Intrinsics.checkNotNullExpressionValue(imageView, "img");
            String cover_path = roomInfo.getCover_path();
            ImageLoader AvatarLoad = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
            imageRequestBuilder.data(cover_path);
            imageRequestBuilder.target(imageView);
            AvatarLoad.enqueue(imageRequestBuilder.build());
            Intrinsics.checkNotNullExpressionValue(imageView2, "wave");
            Integer valueOf = Integer.valueOf(R.mipmap.common_wave_white);
            ImageLoader Res2ResLoad = Coil.imageLoader(imageView2.getContext());
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(imageView2.getContext());
            imageRequestBuilder2.data(valueOf);
            imageRequestBuilder2.target(imageView2);
            Res2ResLoad.enqueue(imageRequestBuilder2.build());
            FloatWindow floatWindow = new FloatWindow(activity);
            floatWindow.setContentView(viewInflate);
            // Each params change is followed by update so the window picks up the new value.
            floatWindow.params.windowAnimations = R.style.CommonIOSAnimStyle;
            floatWindow.update();
            floatWindow.params.gravity = 8388693;
            floatWindow.update();
            WindowAction windowAction = new WindowAction(floatWindow, 1);
            Handler handler = FloatWindow.handler;
            // Both actions are queued with the window as handler token and no delay, so they run
            // later through that handler rather than inline.
            handler.postAtTime(windowAction, floatWindow, SystemClock.uptimeMillis() + 0);
            floatWindow.params.y = 200;
            floatWindow.update();
            handler.postAtTime(new WindowAction(floatWindow, 2), floatWindow, SystemClock.uptimeMillis() + 0);
            floatWindow.setDraggable(new DragHandler());
            final HomeClickHandler homeClickHandler = new HomeClickHandler(this);
            View closeView = floatWindow.decorView.findViewById(R.id.iv_close);
            // -17 is ~16, so this clears only bit 0x10. For example, flags 0x18 become 0x08.
            floatWindow.params.flags = floatWindow.params.flags & (-17);
            floatWindow.update();
            closeView.setClickable(true);
            closeView.setOnClickListener(new WindowClickListener(floatWindow, homeClickHandler));
            FloatRoomClick layoutClick = new FloatRoomClick();
            View layoutView = floatWindow.decorView.findViewById(R.id.ll_layout);
            floatWindow.params.flags = floatWindow.params.flags & (-17);
            floatWindow.update();
            layoutView.setClickable(true);
            layoutView.setOnClickListener(new WindowClickListener(floatWindow, layoutClick));
            floatWindow.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The mark is stored even when the try failed, so an activity whose window could not be
        // built is not retried on later resumes.
        linkedHashMap.put(activity.hashCode(), Boolean.TRUE);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Entering a room screen removes the shortcut everywhere. It acts on the static instance,
        // not necessarily this one, and a later install is needed to show windows again.
        if (activity instanceof RoomCommonActivity) {
            FloatViewLifecycle floatViewLifecycle = instance;
            if (floatViewLifecycle != null) {
                Application application = floatViewLifecycle.application;
                application.unregisterActivityLifecycleCallbacks(floatViewLifecycle);
                ThreadUtils.runOnUiThread(new DialogDismissTask());
                floatViewLifecycle.shownActivities.clear();
            }
            instance = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
