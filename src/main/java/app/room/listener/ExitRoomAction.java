/*
 * Callback taking a string that leaves the current voice room when the string is non-empty. It
 * hands a RoomExitCallback the target roomId and that string, and an empty string does nothing.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitRoomAction extends Lambda implements Function1 {
    public final RoomBaseFragment2 fragment;
    public final int roomId;

    public ExitRoomAction(RoomBaseFragment2 roomBaseFragment2, int roomId) {
        super(1);
        this.fragment = roomBaseFragment2;
        this.roomId = roomId;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (str.length() > 0) {
            RoomBaseFragment2 roomBaseFragment2 = this.fragment;
            // Nothing else happens here. The follow-up after the exit lives in RoomExitCallback,
            // which carries the target room and the string.
            roomBaseFragment2.getTrtcVoiceRoom().exitRoom(new RoomExitCallback(roomBaseFragment2, this.roomId, str));
        }
        return Unit.INSTANCE;
    }
}
