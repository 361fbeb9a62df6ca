package app.home;

import androidx.appcompat.widget.u1_2;

/**
 * Opens the room screen only when the string argument is non-empty.
 */
public final class RoomNavigateIfNotEmpty extends jm.l_2 implements im.l_2 {
    public final int roomId;

    public RoomNavigateIfNotEmpty(int roomId) {
        super(1);
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null argument fails this check rather than being treated as empty.
        jm.k_2.f(str, "it");
        // An empty string means nothing happens.
        if (str.length() > 0) {
            u1_2.c("/module_room/RoomCommonActivity").withInt("extraRoomId", this.roomId).navigation();
        }
        return vl.p_2.a;
    }
}
