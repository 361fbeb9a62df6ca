package app.lifecycle;

import app.account.LogoutNotifier;
import app.room.RoomJoinHelper;

/**
 * The close button of the floating room window: leaves the room, after which {@link LogoutCallback}
 * resets it. (The floating window's branch of the shared callback class app/actions/HomeClickHandler.kt,
 * whose other branches serve screens not in the build.)
 */
public final class FloatCloseHandler implements LogoutNotifier.OnLogoutListener {
    public final FloatViewLifecycle host;

    public FloatCloseHandler(FloatViewLifecycle host) {
        this.host = host;
    }

    @Override
    public final void onLogout() {
        RoomJoinHelper.holder.getInstance().exitRoom(LogoutCallback.INSTANCE, false);
    }
}
