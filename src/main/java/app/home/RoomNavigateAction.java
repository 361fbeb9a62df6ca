package app.home;

/**
 * Opens the room screen for the stored room id; the string argument must not be null, although its
 * value is unused.
 */
public final class RoomNavigateAction extends jm.l_2 implements im.l_2 {
    public final int roomId;

    public RoomNavigateAction(int roomId) {
        super(1);
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object obj) {
        jm.k_2.f((String) obj, "it");
        d3.a_2.b().getClass();
        // The room id goes to the target activity as an integer extra.
        d3.a_2.a("/module_room/RoomCommonActivity").withInt("extraRoomId", this.roomId).navigation();
        return vl.p_2.a;
    }
}
