/*
 * One-argument lambda that switches to the room whose id it receives. If that is the fragment's
 * own room it only shows a toast; otherwise it calls RoomJoinHelper.requestJoin with an
 * ExitRoomResultHandlerM that carries the fragment, the stored index and the target id.
 */
package app.room.listener;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.room.RoomJoinHelper;
import toast.ToastUtils;
import kotlin.Unit;

/**
 * 房间跳转点击
 */
public final class RoomSwitchLambda extends Lambda implements Function1 {
    public final int index;
    public final RoomBaseFragment2 fragment;

    public RoomSwitchLambda(RoomBaseFragment2 fragment, int index) {
        super(1);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        int roomId = ((Number) o).intValue();
        // 检查目标房间是否为当前房间
        if (this.fragment.getRoomId() == roomId) {
            ToastUtils.show("你已在房间中");
        } else {
            // 获取当前 Activity 并切换到目标房间
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            RoomJoinHelper instance = RoomJoinHelper.holder.getInstance();
            RoomBaseFragment2 fragment = this.fragment;
            instance.requestJoin(requireActivity, roomId, new ExitRoomResultHandlerM(fragment, index, roomId));
        }
        return Unit.INSTANCE;
    }

}
