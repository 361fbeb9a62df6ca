/*
 * Runnable that pushes a seat list into the party room's adapter. It maps each SeatBean through
 * copy() into a new list and submits that list to the adapter's differ.
 */
package app.room.listener;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.jvm.internal.Intrinsics;
import room.adapter.LiveSeatAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;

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
        // A null list throws here; the label is only the name shown in the error.
        Intrinsics.checkNotNullParameter(seatList, "$strings");

        Iterable<SeatBean> $this$_get_seatInfo = seatList;
        // The capacity comes from collectionSizeOrDefault: the list's own size for a Collection,
        // 10 otherwise. Eight seats give a capacity of 8.
        Collection destination$_get_seatInfo = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$_get_seatInfo, 10));
        for (SeatBean item$_get_seatInfo : $this$_get_seatInfo) {
            // The raw list's elements are cast to SeatBean as they are iterated, so any other
            // element type fails with ClassCastException.
            SeatBean copy = item$_get_seatInfo.copy();
            destination$_get_seatInfo.add(copy);
        }
        List<SeatBean> seatInfo = TypeIntrinsics.asMutableList((List) destination$_get_seatInfo);

        LiveSeatAdapter adapter = roomFragment.seatAdapter;
        // Every run submits a new list object, so the differ never receives the caller's list
        // itself.
        adapter.differ.submitList(seatInfo);
    }
}
