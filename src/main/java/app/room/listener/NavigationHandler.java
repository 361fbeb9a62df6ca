/*
 * Two-argument callback taking a room id and an optional Nav_to. A type-1 Nav_to opens its URI in
 * the web page route through ARouter. A room id equal to the current one shows an already-in-room
 * toast. Any other id is handed to RoomJoinHelper with an ExitRoomAction for that id.
 */
package app.room.listener;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.room.bean.signalling.Nav_to;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.room.RoomJoinHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import toast.ToastUtils;

public final class NavigationHandler extends Lambda implements Function2 {
    public final RoomBaseFragment2 fragment;

    public NavigationHandler(RoomBaseFragment2 roomBaseFragment2) {
        super(2);
        this.fragment = roomBaseFragment2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Nav_to nav_to = (Nav_to) obj2;
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        // A null Nav_to, or one of another type, falls through to the room-id checks; for example
        // id 5 while in room 5 only shows the toast.
        if (nav_to != null && nav_to.getType() == 1) {
            String uri = nav_to.getUri();
            // requireContext() throws if the fragment is not attached when this runs.
            ARouter.getInstance().build("/module_web/WebActivity").withString("url", uri).navigation(roomBaseFragment2.requireContext());
        } else if (roomBaseFragment2.getRoomId() == intValue) {
            ToastUtils.show("你已在房间中");
        } else {
            FragmentActivity requireActivity = roomBaseFragment2.requireActivity();
            RoomJoinHelper.holder.getInstance().requestJoin(requireActivity, intValue, new ExitRoomAction(roomBaseFragment2, intValue));
        }
        return Unit.INSTANCE;
    }
}
