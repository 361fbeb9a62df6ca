/*
 * Given a decoration item, posts a FlutterDecorationTask built from the bound PartyRoomFragment,
 * the constant 1 and the item, but only while the fragment's secondDecorationTarget is non-null;
 * otherwise nothing happens.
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
 * lambda 装饰器配置
 */
public final class DecorationPostLambda extends Lambda implements Function1 {
    public final PartyRoomFragment fragment;

    public DecorationPostLambda(PartyRoomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        DecorationBean.DecorationBeanItem decorationBean = (DecorationBean.DecorationBeanItem) item;
        PartyRoomFragment mPartyRoomFragment = this.fragment;
        if (mPartyRoomFragment.secondDecorationTarget != null) {
            // The post goes to the main looper, so the task runs on the UI thread after the
            // current message, whichever thread invoked the lambda.
            new Handler(Looper.getMainLooper()).post(new effect.FlutterDecorationTask(mPartyRoomFragment, 1, decorationBean));
        }
        return Unit.INSTANCE;
    }
}
