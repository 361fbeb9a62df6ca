/*
 * Action callback that, for any code, logs the code and message, exits the fragment's current room
 * through the view model, stores the event's room id with its param as pendingEnterRoom, and
 * finishes the host activity.
 */
package app.room.listener;

import android.app.Activity;

import com.star.cosmo.common.event.StartRoomEvent;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StartRoomCallback2 implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment fragment;
    public final StartRoomEvent roomEvent;
    public final String roomParam;

    public StartRoomCallback2(RoomBaseFragment roomBaseFragment, StartRoomEvent startRoomEvent, String roomParam) {
        this.fragment = roomBaseFragment;
        this.roomEvent = startRoomEvent;
        this.roomParam = roomParam;
    }

    @Override
    public final void onCallback(int code, String message) {
        RoomBaseFragment roomBaseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomBaseFragment, "");
        StartRoomEvent startRoomEvent = this.roomEvent;
        Intrinsics.checkNotNullParameter(startRoomEvent, "$roomEvent");
        String param = this.roomParam;
        Intrinsics.checkNotNullParameter(param, "");
        com.blankj.utilcode.util.LogUtils.e(code, message);
        roomBaseFragment.getViewModel().exitRoom(roomBaseFragment.getRoomId());
        // Set after exitRoom and before finish, so the fragment holds the room to enter next while
        // its activity closes.
        roomBaseFragment.pendingEnterRoom = new Pair<>(startRoomEvent.getRoomId(), param);
        Activity activity = roomBaseFragment.getActivity();
        // Skipped when the fragment has no activity, as when detached.
        if (activity != null) {
            activity.finish();
        }
    }
}
