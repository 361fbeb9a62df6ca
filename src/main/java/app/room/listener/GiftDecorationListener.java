/*
 * Counterpart of DecorationItemListener for the gift decoration layer. When giftDecorationLayer is
 * set, it posts a FlutterDecorationTask built with the constant 1 and the item to the main thread.
 * With no layer the item is ignored.
 */
package app.room.listener;

import android.os.Handler;
import android.os.Looper;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import effect.FlutterDecorationTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GiftDecorationListener extends Lambda<Unit> implements Function1<DecorationBean.DecorationBeanItem, Unit> {

    public final RoomBaseFragment2 fragment;

    public GiftDecorationListener(RoomBaseFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(DecorationBean.DecorationBeanItem it) {
        DecorationBean.DecorationBeanItem item = it;
        if (this.fragment.giftDecorationLayer != null) {
            // Posting instead of running inline keeps the layer work on the UI thread and delays
            // it until after the current callback returns.
            new Handler(Looper.getMainLooper()).post(new FlutterDecorationTask(this.fragment, 1, item));
        }
        return Unit.INSTANCE;
    }

}
