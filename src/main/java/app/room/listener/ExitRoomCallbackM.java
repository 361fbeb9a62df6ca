/*
 * Does the same for RoomBaseFragment2: on any result code it logs at info level, exits the current
 * room through the view model, stores seatIndex and roomName as the pending entry, and finishes
 * the activity when one is attached.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ExitRoomCallbackM implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment2 roomFragment;
    public final int roomId;
    public final int seatIndex;
    public final String roomName;

    public ExitRoomCallbackM(RoomBaseFragment2 roomFragment, int roomId, int seatIndex, String roomName) {
        this.roomFragment = roomFragment;
        this.roomId = roomId;
        this.seatIndex = seatIndex;
        this.roomName = roomName;
    }

    @Override
    public final void onCallback(int code, String str) {
        RoomBaseFragment2 roomFragment = this.roomFragment;
        Intrinsics.checkNotNullParameter(roomFragment, "");
        String name = this.roomName;
        Intrinsics.checkNotNullParameter(name, "");
        LogUtils.i(code, str);
        // The room exited is the one getRoomId() returns when the callback runs.
        roomFragment.getViewModel().exitRoom(roomFragment.getRoomId());
        roomFragment.pendingEnterRoom = new Pair<>(seatIndex, name);
        // A detached fragment has no activity; the pending pair is still set before this check.
        Activity activity = roomFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
