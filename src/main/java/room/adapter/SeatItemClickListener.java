/*
 * Handles a tap on a LiveSeatAdapter seat row. It logs the position and the seat as JSON at error
 * level, then passes both to the adapter's onSeatClick callback if one is set.
 */
package room.adapter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.SeatBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SeatItemClickListener implements View.OnClickListener {
    public final int position;
    public final SeatBean item;
    public final LiveSeatAdapter adapter;

    public SeatItemClickListener(int position, SeatBean item, LiveSeatAdapter adapter) {
        super();
        this.position = position;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SeatBean item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        LiveSeatAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Object[] logArgs = new Object[3];
        logArgs[0] = "onItemClick";
        // This is the position given at construction; it is not read again at click time.
        int position = this.position;
        logArgs[1] = position;
        logArgs[2] = MainKt.toJson(item);

        LogUtils.e(logArgs);
        Function2<SeatBean, Integer, Unit> onSeatClick = adapter.getOnSeatClick();
        // With no callback set, the tap is only logged.
        if (onSeatClick != null) {
            onSeatClick.invoke(item, position);
        }
    }
}
