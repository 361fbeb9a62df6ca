package app.lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;

import app.account.LogoutNotifier;
import app.gift.RoomManager;

/** A tap on the floating room window: back to the room the user is in. */
public final class FloatRoomClick implements LogoutNotifier.OnLogoutListener {
    @Override
    public final void onLogout() {
        // Opens the room held in the shared RoomManager state; without a context ARouter starts it
        // from the application context.
        ARouter.getInstance().build("/module_room/RoomCommonActivity")
                .withInt("extraRoomId", RoomManager.holder.getInstance().state.roomId)
                .navigation();
    }
}
