/*
 * One-argument Kotlin function that takes a DecorationBean.DecorationBeanItem. Only when the
 * fragment's floatListener is set, it posts a FloatDecorationTask built from the fragment and that
 * item. With no floatListener the item is dropped. Callers always get Unit back.
 */
package app.room.listener;

import android.os.Handler;
import android.os.Looper;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import bind.Binding;
import databinding.RoomFragmentBinding;
import floating.FloatDecorationTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DecorationRefreshHandler extends Lambda implements Function1 {
    public final RoomBaseFragment fragment;

    public DecorationRefreshHandler(RoomBaseFragment roomBaseFragment) {
        super(1);
        this.fragment = roomBaseFragment;
    }

    @Override
    public Object invoke(Object obj) {
        DecorationBean.DecorationBeanItem decorationBeanItem = (DecorationBean.DecorationBeanItem) obj;
        RoomBaseFragment roomBaseFragment = this.fragment;
        if (roomBaseFragment.floatListener != null) {
            Binding viewBinding = roomBaseFragment.binding;
            // The fragment's binding must be non-null at this point. checkNotNull throws a
            // NullPointerException otherwise, before anything is posted.
            Intrinsics.checkNotNull(viewBinding);
            RoomFragmentBinding roomFragmentBinding = (RoomFragmentBinding) viewBinding;
            // A fresh Handler on the main looper queues the task, so it runs later on the main
            // thread rather than inside this call.
            new Handler(Looper.getMainLooper()).post(new FloatDecorationTask(roomBaseFragment, 1, decorationBeanItem));
        }
        return Unit.INSTANCE;
    }
}
