/*
 * After the voice room reports the exit result, logs the code and message and asks the view model
 * to exit the fragment's current room. It then stores the target roomId and name as the fragment's
 * pendingEnterRoom and finishes the hosting activity. errorCode is only logged, so a failure takes
 * the same path.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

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
        Intrinsics.checkNotNullParameter(self, "");
        String roomName = this.roomName;
        Intrinsics.checkNotNullParameter(roomName, "");
        LogUtils.e(errorCode, errorMessage);
        self.getViewModel().exitRoom(self.getRoomId());
        self.pendingEnterRoom = new Pair<>(this.roomId, roomName);
        Activity activity = self.getActivity();
        // getActivity() is null once the fragment is detached; in that case the pending room is
        // still recorded but nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
