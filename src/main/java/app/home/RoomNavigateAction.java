/*
 * A one-argument callback that opens /module_room/RoomCommonActivity through ARouter, passing the
 * captured roomId as the int extra extraRoomId. The string it receives is only checked for null
 * and is otherwise not used.
 */
package app.home;

public final class RoomNavigateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int roomId;

    public RoomNavigateAction(int roomId) {
        super(1);
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here, before any navigation happens.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().getClass();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_room/RoomCommonActivity").withInt("extraRoomId", this.roomId).navigation();
        return kotlin.Unit.INSTANCE;
    }
}
