/*
 * A Runnable that does one of two jobs, chosen by the action number. Action 0 opens the wallet
 * page through ARouter with a CapsuleToysPurchaseCoinDialog's context; CapsuleToysBuyGoodsAction
 * posts it this way. Any other action takes a RoomManager and sets the mute flag on the seat or
 * seats held by the current user, muting only when the mic mode is 3, and then reports the host
 * seat or the seat list to the room listener.
 */
package app.room.dialog;

import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;

import com.star.cosmo.room.bean.SeatBean;

import java.util.List;

import app.gift.RoomManager;
import app.gift.SeatUpdateListener;
import kotlin.jvm.internal.Intrinsics;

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
                ARouter.getInstance().build("/module_wallet/WalletActivityV2")
                        .navigation(fragment.getContext());
                return;
            }
            default: {
                // syncs the mute flag of the current user's seat with the mic status
                RoomManager roomManager = (RoomManager) obj;
                Intrinsics.checkNotNullParameter(roomManager, "this$0");
                boolean z2 = true;
                // The host seat is checked first, and when the user holds it the seat list is not
                // touched; user ids are compared as strings.
                if (Intrinsics.areEqual(roomManager.hostSeat.getUserId(), String.valueOf(RoomManager.getSelfUserId()))) {
                    // A micMode of 3 gives mute true, and a micMode of 2 gives false.
                    boolean mute = roomManager.state.micMode != 3 ? false : z2;
                    SeatBean seat = roomManager.hostSeat;
                    seat.setUserMute(mute);
                    SeatUpdateListener seatUpdateListener = roomManager.roomListener;
                    if (seatUpdateListener != null) {
                        seatUpdateListener.onHostSeatUpdated(seat);
                    }
                } else {
                    if (roomManager.state.micMode != 3) {
                        z2 = false;
                    }
                    List<SeatBean> list = roomManager.seatList;
                    int size = list.size();
                    // Every matching seat is updated, not only the first.
                    for (int i3 = 0; i3 < size; i3++) {
                        if (Intrinsics.areEqual(list.get(i3).getUserId(), String.valueOf(RoomManager.getSelfUserId()))) {
                            list.get(i3).setUserMute(z2);
                        }
                    }
                    // The same list, already changed in place, is assigned back.
                    roomManager.seatList = list;
                    SeatUpdateListener seatUpdateListener2 = roomManager.roomListener;
                    // The room listener is optional; without one, the change is not reported.
                    if (seatUpdateListener2 != null) {
                        seatUpdateListener2.onSeatListUpdated(list);
                    }
                }
                return;
            }
        }
    }
}
