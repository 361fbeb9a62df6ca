/*
 * Handles a navigate-to-room signal in three ordered cases. A Nav_to of type 1 opens the web page
 * at its URI; a target equal to the current room shows a toast; any other room starts a join
 * through RoomJoinHelper, whose result goes to ExitRoomResultHandler.
 */
package app.room.listener;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.FragmentActivity;

import app.room.RoomJoinHelper;
import toast.ToastUtils;
import com.star.cosmo.room.bean.signalling.Nav_to;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToRoomHandler extends Lambda<Unit> implements Function2<Integer, Nav_to, Unit> {
    public final PartyRoomFragment roomFragment;

    public NavigateToRoomHandler(PartyRoomFragment roomFragment) {
        super(2);
        this.roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(Integer room_id, Nav_to data) {
        // The room id is unboxed before any branch, so a null id throws even when the web case
        // would apply.
        int roomId = room_id.intValue();
        Nav_to nav_to = data;
        PartyRoomFragment roomFragment = this.roomFragment;
        // Type 1 is checked before the room comparison. With current room 42, signal room 42 and
        // type 1, the web page opens and no toast is shown. A null nav_to or any other type falls
        // through.
        if (nav_to != null && nav_to.getType() == 1) {
            ARouter.getInstance().build("/module_web/WebActivity").withString("url", nav_to.getUri()).navigation(roomFragment.requireContext());
        } else if (roomFragment.getRoomId() == roomId) {
            // Example: current room 42, signal room 42, nav_to null gives only this toast; signal
            // room 57 goes on to requestJoin.
            ToastUtils.show("你已在房间中");
        } else {
            FragmentActivity activity = roomFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // requireActivity throws if the fragment is not attached to an activity.
            RoomJoinHelper.holder.getInstance().requestJoin(activity, roomId, new ExitRoomResultHandler(roomFragment, roomId));
        }
        return Unit.INSTANCE;
    }
}
