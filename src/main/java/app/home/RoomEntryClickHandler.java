package app.home;

import androidx.appcompat.widget.u1_2;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.home.bean.QuickMultipleEntity;

public final class RoomEntryClickHandler extends jm.l_2 implements im.l_2 {
    public final QuickMultipleEntity entity;

    public RoomEntryClickHandler(QuickMultipleEntity entity) {
        super(1);
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        String it2 = (String) obj;
        jm.k_2.f(it2, "it2");
        // An empty string leads to no navigation.
        if (it2.length() > 0) {
            Postcard postcard = u1_2.c("/module_room/RoomCommonActivity");
            PartyListBean.Room room = this.entity.getRoom();
            Integer roomId;
            if (room != null) {
                roomId = room.getRoom_id();
            } else {
                roomId = null;
            }
            // Throws when the entity has no room or no room_id, before any navigation happens.
            jm.k_2.c(roomId);
            postcard.withInt("extraRoomId", roomId).navigation();
        }
        return vl.p_2.a;
    }
}
