/*
 * Voice-room action callback that does the same work whatever result code it gets. It logs the
 * code and message and has the view model exit the fragment's current room. It then stores the
 * target room's id and entry parameter in the fragment's pendingEnterRoom and finishes the hosting
 * activity.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Pair;

public final class GroupRoomJoinCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment fragment;
    public final String enterParam;
    public final PartyListBean.Room room;

    public GroupRoomJoinCallback(RoomBaseFragment roomBaseFragment, PartyListBean.Room room, String enterParam) {
        this.fragment = roomBaseFragment;
        this.room = room;
        this.enterParam = enterParam;
    }

    @Override
    public final void onCallback(int code, String str) {
        RoomBaseFragment roomBaseFragment = this.fragment;
        PartyListBean.Room targetRoom = this.room;
        String param = this.enterParam;
        LogUtils.e(Integer.valueOf(code), str);
        roomBaseFragment.getViewModel().exitRoom(roomBaseFragment.getRoomId());
        // The pair is written before finish() is requested, so it is already set when the activity
        // starts closing.
        roomBaseFragment.pendingEnterRoom = new Pair<>(targetRoom.getRoom_id(), param);
        Activity activity = roomBaseFragment.getActivity();
        // getActivity() is null once the fragment is detached; then only the room exit and the
        // pending pair take effect.
        if (activity != null) {
            activity.finish();
        }
    }
}
