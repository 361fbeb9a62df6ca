/*
 * Handles a navigation request made of a target room id and optional Nav_to data. Type 1 opens the
 * web page at the data's uri through ARouter. Anything else, including null data, is treated as a
 * room switch: it shows a toast when the target is the current room, and otherwise calls
 * RoomJoinHelper.requestJoin with an ExitRoomLambda for the fragment and the target id.
 */
package app.room.listener;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.room.bean.signalling.Nav_to;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.room.RoomJoinHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import toast.ToastUtils;
import kotlin.Unit;

/**
 * 导航处理
 */
public final class NavigateLambda extends Lambda implements Function2 {
    public final RoomBaseFragment fragment;

    public NavigateLambda(RoomBaseFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // 目标房间 ID
        int roomUpId = ((Number) o).intValue();

        // 处理导航
        Nav_to navData = (Nav_to) o2;
        RoomBaseFragment roomBaseFragment = this.fragment;
        if (navData != null && navData.getType() == 1) {
            // 跳转网页
            String uri = navData.getUri();

            ARouter.getInstance().build("/module_web/WebActivity").withString("url", uri).navigation(roomBaseFragment.requireContext());

        } else {
            // 目标房间即当前房间时仅提示
            if (roomBaseFragment.getRoomId() == roomUpId) {
                ToastUtils.show("你已在房间中");
            } else {
                // 否则请求进入目标房间
                FragmentActivity realContext = roomBaseFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(realContext, "requireActivity()");
                RoomJoinHelper instance = RoomJoinHelper.holder.getInstance();
                ExitRoomLambda exitRoom = new ExitRoomLambda(roomBaseFragment, roomUpId);
                instance.requestJoin(realContext, roomUpId, exitRoom);
            }
        }
        return Unit.INSTANCE;
    }

}
