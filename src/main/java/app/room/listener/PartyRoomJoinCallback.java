/*
 * Party-room version of the voice-room action callback: any result code leads down the same path.
 * The code and message are logged, and the view model exits the room the fragment is in. The
 * chosen room's id and entry string are saved as pendingEnterRoom, and then the activity is
 * finished.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Pair;

public final class PartyRoomJoinCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final PartyRoomFragment fragment;
    public final String enterParam;
    public final PartyListBean.Room room;

    public PartyRoomJoinCallback(PartyRoomFragment partyRoomFragment, PartyListBean.Room room, String enterParam) {
        this.fragment = partyRoomFragment;
        this.room = room;
        this.enterParam = enterParam;
    }

    @Override
    public final void onCallback(int code, String str) {
        PartyRoomFragment partyRoomFragment = this.fragment;
        PartyListBean.Room targetRoom = this.room;
        String param = this.enterParam;
        LogUtils.e(Integer.valueOf(code), str);
        // The room exited is the fragment's current one, not the target room held in this
        // callback.
        partyRoomFragment.getViewModel().exitRoom(partyRoomFragment.getRoomId());
        // The target room's id comes from the PartyListBean.Room captured at construction, paired
        // with the entry string.
        partyRoomFragment.pendingEnterRoom = new Pair<>(targetRoom.getRoom_id(), param);
        Activity activity = partyRoomFragment.getActivity();
        // With no attached activity there is nothing to finish, but the exit and the pending pair
        // still happen.
        if (activity != null) {
            activity.finish();
        }
    }
}
