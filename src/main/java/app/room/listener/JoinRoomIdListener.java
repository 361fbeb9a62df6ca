/*
 * Handles a room id picked from a party room. An id equal to the current room only shows the toast
 * "You are already in the room". Any other id goes to RoomJoinHelper.requestJoin with an
 * ExitRoomConfirmListener, which will leave this room once a password comes back.
 */
package app.room.listener;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.room.RoomJoinHelper;
import toast.ToastUtils;
import kotlin.Unit;

public final class JoinRoomIdListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final PartyRoomFragment fragment;
    public final int currentRoomId;

    public JoinRoomIdListener(PartyRoomFragment partyRoomFragment, int currentRoomId) {
        super(1);
        this.fragment = partyRoomFragment;
        this.currentRoomId = currentRoomId;
    }

    @Override
    public final Unit invoke(Integer num) {
        int roomId = num.intValue();
        // Compares with the fragment's live room id, while currentRoomId, fixed at construction,
        // is the id the later exit call uses.
        if (this.fragment.getRoomId() == roomId) {
            ToastUtils.show("你已在房间中");
        } else {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // requireActivity throws if the fragment is detached, so this branch needs an attached
            // fragment.
            RoomJoinHelper.getInstance().requestJoin(requireActivity, roomId, new ExitRoomConfirmListener(this.fragment, this.currentRoomId, roomId));
        }
        return Unit.INSTANCE;
    }
}
