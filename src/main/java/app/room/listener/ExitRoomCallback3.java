package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import jm.Intrinsics;
import vl.h_2;

/**
 * 退出房间回调
 */
public final class ExitRoomCallback3 implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment fragment;
    public final int roomId;
    public final String roomName;

    public ExitRoomCallback3(RoomBaseFragment fragment, int roomId, String roomName) {
        this.fragment = fragment;
        this.roomId = roomId;
        this.roomName = roomName;
    }

    @Override
    public final void onCallback(int errorCode, String errorMessage) {
        RoomBaseFragment self = this.fragment;
        Intrinsics.f(self, "");
        String roomName = this.roomName;
        Intrinsics.f(roomName, "");
        LogUtils.e(errorCode, errorMessage);
        self.getViewModel().leaveRoom(self.getRoomId());
        self.setPendingEnterRoom(new h_2<>(this.roomId, roomName));
        Activity activity = self.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
