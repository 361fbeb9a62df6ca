/*
 * Given a decoration item, posts an ApplyDecorationTask for the bound PartyRoomFragment and that
 * item, but only while the fragment's firstDecorationTarget is non-null; otherwise the item is
 * dropped.
 */
package app.room.listener;

import android.os.Handler;
import android.os.Looper;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 装饰品Lambda
 */
public final class DecorationCallbackLambda extends Lambda implements Function1 {
    public final PartyRoomFragment fragment;

    public DecorationCallbackLambda(PartyRoomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        DecorationBean.DecorationBeanItem decoration = (DecorationBean.DecorationBeanItem) item;
        PartyRoomFragment mPartyRoomFragment = this.fragment;
        if (mPartyRoomFragment.firstDecorationTarget != null) {
            // Each call makes a new main-looper Handler, so the task runs later on the UI thread
            // whichever thread invoked the lambda.
            new Handler(Looper.getMainLooper()).post(new room.adapter.ApplyDecorationTask(mPartyRoomFragment, decoration));
        }
        return Unit.INSTANCE;
    }
}
