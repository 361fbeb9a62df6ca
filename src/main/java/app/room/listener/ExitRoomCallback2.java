/*
 * Handles the result of leaving the voice room. Whatever code comes back, it logs the code, has
 * the view model exit the fragment's current room, stores the seat index and room name as the
 * fragment's pending entry, and finishes the hosting activity.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ExitRoomCallback2 implements TRTCVoiceRoomCallback.ActionCallback {
    public final PartyRoomFragment roomFragment;
    public final int seatIndex;
    public final String roomName;

    public ExitRoomCallback2(PartyRoomFragment roomFragment, int seatIndex, String roomName) {
        this.roomFragment = roomFragment;
        this.seatIndex = seatIndex;
        this.roomName = roomName;
    }

    @Override
    public final void onCallback(int code, String str) {
        PartyRoomFragment roomFragment = this.roomFragment;
        Intrinsics.checkNotNullParameter(roomFragment, "");
        String name = this.roomName;
        Intrinsics.checkNotNullParameter(name, "");
        // The result code is never tested, so success and failure both run the same steps; the log
        // is at error level.
        LogUtils.e(code, str);
        roomFragment.getViewModel().exitRoom(roomFragment.getRoomId());
        roomFragment.pendingEnterRoom = new Pair<>(seatIndex, name);
        // getActivity returns null once the fragment is detached, and then nothing is finished.
        Activity activity = roomFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
