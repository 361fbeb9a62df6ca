/*
 * Runs as the exitRoom callback given by ExitRoomAction, whatever code it receives. It logs the
 * code and message and has the view model exit the fragment's current room. It then records the
 * target roomId and entry string as pendingEnterRoom and finishes the activity.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Pair;

public final class RoomExitCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment2 fragment;
    public final int roomId;
    public final String enterParam;

    public RoomExitCallback(RoomBaseFragment2 roomBaseFragment2, int roomId, String enterParam) {
        this.fragment = roomBaseFragment2;
        this.roomId = roomId;
        this.enterParam = enterParam;
    }

    @Override
    public final void onCallback(int code, String str) {
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        String param = this.enterParam;
        LogUtils.e(Integer.valueOf(code), str);
        roomBaseFragment2.getViewModel().exitRoom(roomBaseFragment2.getRoomId());
        // this.roomId is the room to enter next, while getRoomId() above is the room being left.
        // For example, going from 5 to 8 exits 5 and stores (8, param).
        roomBaseFragment2.pendingEnterRoom = new Pair<>(Integer.valueOf(this.roomId), param);
        Activity activity = roomBaseFragment2.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
