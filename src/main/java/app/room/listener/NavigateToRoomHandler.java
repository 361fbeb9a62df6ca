package app.room.listener;

import androidx.appcompat.widget.u1_2;
import androidx.fragment.app.FragmentActivity;

import app.join.RoomJoinHelperImpl;
import app.toast.ToastUtils;
import com.star.cosmo.room.bean.signalling.Nav_to;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToRoomHandler extends Lambda implements Function2<Integer, Nav_to, Unit> {
    public final PartyRoomFragment roomFragment;

    public NavigateToRoomHandler(PartyRoomFragment roomFragment) {
        super(2);
        this.roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(Integer room_id, Nav_to data) {
        int roomId = room_id.intValue();
        Nav_to nav_to = data;
        PartyRoomFragment roomFragment = this.roomFragment;
        if (nav_to != null && nav_to.getType() == 1) {
            u1_2.c("/module_web/WebActivity").withString("url", nav_to.getUri()).navigation(roomFragment.requireContext());
        } else if (roomFragment.getRoomId() == roomId) {
            ToastUtils.show("你已在房间中");
        } else {
            FragmentActivity activity = roomFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            RoomJoinHelperImpl.Companion.getInstance().joinRoom(activity, roomId, new ExitRoomResultHandler(roomFragment, roomId));
        }
        return Unit.INSTANCE;
    }
}
