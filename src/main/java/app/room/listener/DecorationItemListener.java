/*
 * Receives a decoration item and, if the fragment's decorationLayer exists, queues an
 * ApplyDecorationTask for that item on the main thread. With no layer the item is dropped, and
 * Unit is returned either way.
 */
package app.room.listener;

import android.os.Handler;
import android.os.Looper;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import room.adapter.ApplyDecorationTask;
import kotlin.Unit;

public final class DecorationItemListener extends Lambda<Unit> implements Function1<DecorationBean.DecorationBeanItem, Unit> {

    public final RoomBaseFragment2 fragment;

    public DecorationItemListener(RoomBaseFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(DecorationBean.DecorationBeanItem it) {
        DecorationBean.DecorationBeanItem item = it;
        if (this.fragment.decorationLayer != null) {
            // A Handler on the main Looper runs the task later on the UI thread, even when invoke
            // is called from another thread.
            new Handler(Looper.getMainLooper()).post(new ApplyDecorationTask(this.fragment, item));
        }
        return Unit.INSTANCE;
    }

}
