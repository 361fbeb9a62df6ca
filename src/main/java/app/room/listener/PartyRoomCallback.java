/*
 * Action callback that, whatever code it receives, exits the fragment's current room through the
 * view model, records the target room and its param as nextRoom, and finishes the host activity.
 */
package app.room.listener;

import android.app.Activity;

import com.star.cosmo.room.bean.PartyListBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PartyRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment2 fragment;
    public final PartyListBean.Room room;
    public final String roomParam;

    public PartyRoomCallback(RoomBaseFragment2 roomBaseFragment2, PartyListBean.Room room, String roomParam) {
        this.fragment = roomBaseFragment2;
        this.room = room;
        this.roomParam = roomParam;
    }

    @Override
    public final void onCallback(int code, String message) {
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(roomBaseFragment2, "");
        PartyListBean.Room room = this.room;
        Intrinsics.checkNotNullParameter(room, "");
        String param = this.roomParam;
        Intrinsics.checkNotNullParameter(param, "");
        com.blankj.utilcode.util.c_2.e(code, message);
        // The exit uses the room id the fragment holds at callback time, before nextRoom is
        // replaced.
        roomBaseFragment2.getViewModel().exitRoom(roomBaseFragment2.getRoomId());
        // The pair is the target room's id and the param given at construction.
        roomBaseFragment2.nextRoom = new Pair<>(room.getRoom_id(), param);
        Activity activity = roomBaseFragment2.getActivity();
        // getActivity is null once the fragment is detached, in which case nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
