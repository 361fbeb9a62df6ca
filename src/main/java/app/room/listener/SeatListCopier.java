package app.room.listener;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.jvm.internal.Intrinsics;
import room.adapter.SeatAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SeatListCopier implements Runnable {
    public final PartyRoomFragment roomFragment;
    public final List seatList;

    public SeatListCopier(PartyRoomFragment roomFragment, List seatList) {
        this.roomFragment = roomFragment;
        this.seatList = seatList;
    }

    @Override
    public final void run() {
        PartyRoomFragment roomFragment = this.roomFragment;
        Intrinsics.checkNotNullParameter(roomFragment, "");
        List seatList = this.seatList;
        Intrinsics.checkNotNullParameter(seatList, "$strings");

        Iterable<SeatBean> $this$_get_seatInfo = seatList;
        Collection destination$_get_seatInfo = new ArrayList(wl.i_2.k($this$_get_seatInfo));
        for (SeatBean item$_get_seatInfo : $this$_get_seatInfo) {
            SeatBean copy = item$_get_seatInfo.copy();
            destination$_get_seatInfo.add(copy);
        }
        List<SeatBean> seatInfo = jm.b0_2.a((List) destination$_get_seatInfo);

        SeatAdapter adapter = roomFragment.seatAdapter;
        adapter.differ.submitList(seatInfo);
    }
}
