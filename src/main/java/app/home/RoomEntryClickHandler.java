/*
 * Callback that opens the room screen for the room held by one list entity, triggered by a string
 * argument.
 */
package app.home;


import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.home.bean.QuickMultipleEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomEntryClickHandler extends Lambda implements Function1 {
    public final QuickMultipleEntity entity;

    public RoomEntryClickHandler(QuickMultipleEntity entity) {
        super(1);
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        String it2 = (String) obj;
        Intrinsics.checkNotNullParameter(it2, "it2");
        // An empty string does nothing; any non-empty value navigates, whatever its content.
        if (it2.length() > 0) {
            Postcard postcard = ARouter.getInstance().build("/module_room/RoomCommonActivity");
            PartyListBean.Room room = this.entity.getRoom();
            Integer roomId;
            if (room != null) {
                roomId = room.getRoom_id();
            } else {
                roomId = null;
            }
            // If the entity has no room, or the room has no id, checkNotNull throws before
            // navigation, so the room screen only opens with an id in extraRoomId.
            Intrinsics.checkNotNull(roomId);
            postcard.withInt("extraRoomId", roomId).navigation();
        }
        return Unit.INSTANCE;
    }
}
