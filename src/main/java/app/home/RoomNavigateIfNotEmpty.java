/*
 * A one-argument callback that navigates to /module_room/RoomCommonActivity through ARouter,
 * passing the captured roomId as extraRoomId. It navigates only when the received string has at
 * least one character.
 */
package app.home;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RoomNavigateIfNotEmpty extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int roomId;

    public RoomNavigateIfNotEmpty(int roomId) {
        super(1);
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // With length 0 nothing happens and Unit is returned; "x" with length 1 triggers the
        // navigation.
        if (str.length() > 0) {
            ARouter.getInstance().build("/module_room/RoomCommonActivity").withInt("extraRoomId", this.roomId).navigation();
        }
        return kotlin.Unit.INSTANCE;
    }
}
