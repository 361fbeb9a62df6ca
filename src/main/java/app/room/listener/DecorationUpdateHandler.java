/*
 * One-argument Kotlin function for decoration items, gated on the fragment's
 * commonFlutterListener. When that listener exists, it queues a FlutterDecorationTask for the
 * fragment and item. When it is null, the call is a no-op. The return value is always Unit.
 */
package app.room.listener;

import android.os.Handler;
import android.os.Looper;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import bind.Binding;
import databinding.RoomFragmentBinding;
import effect.FlutterDecorationTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DecorationUpdateHandler extends Lambda implements Function1 {
    public final RoomBaseFragment fragment;

    public DecorationUpdateHandler(RoomBaseFragment roomBaseFragment) {
        super(1);
        this.fragment = roomBaseFragment;
    }

    @Override
    public Object invoke(Object obj) {
        DecorationBean.DecorationBeanItem decorationBeanItem = (DecorationBean.DecorationBeanItem) obj;
        RoomBaseFragment roomBaseFragment = this.fragment;
        if (roomBaseFragment.commonFlutterListener != null) {
            Binding viewBinding = roomBaseFragment.binding;
            // This throws a NullPointerException when the fragment has no binding, so the task is
            // never posted in that case.
            Intrinsics.checkNotNull(viewBinding);
            RoomFragmentBinding roomFragmentBinding = (RoomFragmentBinding) viewBinding;
            // Posting through a main-looper Handler defers the task to the main thread's queue;
            // invoke returns before the task runs.
            new Handler(Looper.getMainLooper()).post(new FlutterDecorationTask(roomBaseFragment, 1, decorationBeanItem));
        }
        return Unit.INSTANCE;
    }
}
