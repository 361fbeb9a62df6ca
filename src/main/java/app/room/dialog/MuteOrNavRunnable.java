package app.room.dialog;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.bean.SeatBean;

import java.util.List;

import app.gift.RoomManager;
import app.gift.SeatUpdateListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two jobs chosen by action; the target's expected type depends on it, so a mismatched
 * pair fails with a ClassCastException at run time.
 */
public final class MuteOrNavRunnable implements Runnable {
    public final int action;
    public final Object target;

    public MuteOrNavRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // opens the wallet page
                Fragment fragment = (CapsuleToysPurchaseCoinDialog) obj;
                androidx.appcompat.widget.u1_2.c("/module_wallet/WalletActivityV2")
                        .navigation(fragment.getContext());
                return;
            }
            default: {
                // syncs the mute flag of the current user's seat with the mic status
                RoomManager roomManager = (RoomManager) obj;
                Intrinsics.checkNotNullParameter(roomManager, "this$0");
                boolean z2 = true;
                // If the user's own seat is the current seat, only that seat changes; otherwise
                // every seat in the list holding the user's id is updated.
                if (Intrinsics.areEqual(roomManager.currentSeat.getUserId(), String.valueOf(RoomManager.getCurrentUserId()))) {
                    // Only mic status 3 counts as muted; every other value unmutes the seat.
                    boolean mute = roomManager.micStatus.value != 3 ? false : z2;
                    SeatBean seat = roomManager.currentSeat;
                    seat.setUserMute(mute);
                    SeatUpdateListener seatUpdateListener = roomManager.seatUpdateListener;
                    if (seatUpdateListener != null) {
                        seatUpdateListener.onSeatUpdated(seat);
                    }
                } else {
                    if (roomManager.micStatus.value != 3) {
                        z2 = false;
                    }
                    List<SeatBean> list = roomManager.seatList;
                    int size = list.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        if (Intrinsics.areEqual(list.get(i3).getUserId(), String.valueOf(RoomManager.getCurrentUserId()))) {
                            list.get(i3).setUserMute(z2);
                        }
                    }
                    // The list is changed in place, so this assignment keeps the same reference.
                    roomManager.seatList = list;
                    SeatUpdateListener seatUpdateListener2 = roomManager.seatUpdateListener;
                    if (seatUpdateListener2 != null) {
                        seatUpdateListener2.onSeatsUpdated(list);
                    }
                }
                return;
            }
        }
    }
}
