/*
 * Seat-tap handler for a party room, called with a SeatBean and the seat's zero-based position. A
 * free seat is entered or moved to directly, unless seating type 2 is on and the user is not the
 * owner; then a move-seat request goes through the view model. A seat holding the current user is
 * left. Other occupied seats open the user's card for ordinary members, and the fragment's own
 * handling for owners or users still entering.
 */
package app.room.listener;

import androidx.lifecycle.ViewModelLaunch;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;

import java.util.List;

import app.gift.RoomManager;
import card.UserCardLauncher;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.userdata.UserDataManager;

public final class SeatClickHandler3 extends Lambda implements Function2 {
    public final PartyRoomFragment host;

    public SeatClickHandler3(PartyRoomFragment partyRoomFragment) {
        super(2);
        this.host = partyRoomFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        SeatBean seatBean = (SeatBean) obj;
        // Position is zero-based while the seat calls take one-based numbers, so each call adds 1;
        // position 0 becomes seat 1.
        int intValue = ((Number) obj2).intValue();
        boolean used = seatBean.isUsed();
        RoomManager.Companion companion = RoomManager.Companion;
        if (!used) {
            String userId = seatBean.getUserId();
            // Free seat: nobody sits on it and no user is assigned.
            if (userId == null || userId.length() == 0) {
                // Users already seated switch seats with RoomLoadCallback; others enter the seat.
                // Both paths need seating type 2 off or the user to be the owner.
                if (companion.getInstance().isSelfOnSeat()) {
                    if (!this.host.getViewModel().isSeatingType2() || companion.getInstance().isSelfOwner()) {
                        int seatIndex = intValue + 1;
                        this.host.getTrtcVoiceRoom().moveSeat(seatIndex, new RoomLoadCallback(this.host, seatIndex));
                        return Unit.INSTANCE;
                    }
                } else if (!this.host.getViewModel().isSeatingType2() || companion.getInstance().isSelfOwner()) {
                    this.host.enterSeat(intValue + 1);
                    return Unit.INSTANCE;
                }
                // Reached when seating type 2 is on and the user is not the owner, seated or not.
                // The move is then requested by a coroutine on the IO launcher.
                RoomBaseViewModel viewModel = this.host.getViewModel();
                int roomId = this.host.getRoomId();
                ViewModelLaunch.launchOnIO(viewModel, new MoveSeatCoroutine(viewModel, roomId, intValue + 1, null));
                return Unit.INSTANCE;
            }
        }
        // Seats that are used, or unused but still carrying a user id, land here.
        String seatUserId = seatBean.getUserId();
        companion.getInstance();
        // The self id is turned into a string to match the seat's string user id; areEqual also
        // copes with a null seat id.
        if (Intrinsics.areEqual(seatUserId, String.valueOf(RoomManager.getSelfUserId()))) {
            int requestCode = PartyRoomFragment.REQUEST_CODE;
            this.host.leaveSeat(intValue + 1);
        } else if (!companion.getInstance().isSelfOwner() && !companion.getInstance().isEntering) {
            String targetId = String.valueOf(seatBean.getUserId());
            // The card opens only when the id parses as an integer; a null id becomes "null"
            // through String.valueOf and is skipped.
            if (StringsKt.toIntOrNull(targetId) != null) {
                List list = CollectionsKt.listOf(targetId);
                UserCardLauncher.show(targetId, UserDataManager.Companion.getInstance(), list, false);
            }
        } else {
            // Owners and users flagged as entering get the fragment's occupied-seat handling
            // instead of a user card.
            int requestCode = PartyRoomFragment.REQUEST_CODE;
            this.host.onOccupiedSeatClick(seatBean);
        }
        return Unit.INSTANCE;
    }
}
