/*
 * After the voice room reports an action result, logs the code and message and asks the view model
 * to leave the fragment's current room. It records the event's room id with roomName through
 * setPendingEnterRoom and finishes the hosting activity if there still is one. errorCode is only
 * logged, so a failure takes the same path.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.event.StartRoomEvent;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import jm.Intrinsics;
import vl.h_2;

/**
 * 房间操作回调，完成后记录待进入的房间并结束当前页面
 */
public final class StartRoomCallback3 implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment2 fragment;
    public final StartRoomEvent roomEvent;
    public final String roomName;

    public StartRoomCallback3(RoomBaseFragment2 fragment, StartRoomEvent roomEvent, String roomName) {
        this.fragment = fragment;
        this.roomEvent = roomEvent;
        this.roomName = roomName;
    }

    @Override
    public final void onCallback(int errorCode, String errorMessage) {
        RoomBaseFragment2 self = this.fragment;
        Intrinsics.f(self, "");
        StartRoomEvent roomEvent = this.roomEvent;
        Intrinsics.f(roomEvent, "$roomEvent");
        String roomName = this.roomName;
        Intrinsics.f(roomName, "");
        LogUtils.e(errorCode, errorMessage);
        // getRoomId() names the room being left; the pending value takes its id from roomEvent
        // instead.
        self.getViewModel().leaveRoom(self.getRoomId());
        self.setPendingEnterRoom(new h_2<>(roomEvent.getRoomId(), roomName));
        Activity activity = self.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
