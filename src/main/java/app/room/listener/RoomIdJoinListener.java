/*
 * RoomBaseFragment counterpart of JoinRoomIdListener. A room id equal to the fragment's current
 * one shows the already-in-room toast. Any other id is handed to RoomJoinHelper.requestJoin with a
 * JoinRoomConfirmListener for that id.
 */
package app.room.listener;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import pf.RoomJoinHelper;
import sc.ToastUtils;
import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

public final class RoomIdJoinListener extends Lambda implements Function1<Integer, Unit> {

    public final RoomBaseFragment fragment;

    public RoomIdJoinListener(RoomBaseFragment roomBaseFragment) {
        super(1);
        this.fragment = roomBaseFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        int roomId = num.intValue();
        if (this.fragment.getRoomId() == roomId) {
            ToastUtils.show("你已在房间中");
        } else {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.e(requireActivity, "requireActivity()");
            // The chain continues only through the listener: JoinRoomConfirmListener, then
            // EnterRoomCallback.
            RoomJoinHelper.Companion.getInstance().requestJoin(requireActivity, roomId, new JoinRoomConfirmListener(this.fragment, roomId));
        }
        return Unit.a;
    }

}
