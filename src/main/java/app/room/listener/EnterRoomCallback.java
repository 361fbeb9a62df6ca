/*
 * Completion callback for the voice room's exitRoom call, built by JoinRoomConfirmListener. The
 * same steps run whatever code is reported: it logs the code and message, reports leaving the
 * fragment's current room through reportExitRoom, records the target room id and password as
 * pendingEnterRoom, then finishes the host activity if there is one.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import jm.Intrinsics;
import vl.Pair;

public final class EnterRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {

    public final RoomBaseFragment fragment;
    public final int targetRoomId;
    public final String password;

    public EnterRoomCallback(RoomBaseFragment roomBaseFragment, int targetRoomId, String password) {
        this.fragment = roomBaseFragment;
        this.targetRoomId = targetRoomId;
        this.password = password;
    }

    @Override
    public final void onCallback(int code, String msg) {
        RoomBaseFragment this$0 = this.fragment;
        String it2 = this.password;
        Intrinsics.f(this$0, "this$0");
        Intrinsics.f(it2, "$it2");
        LogUtils.e(code, msg);
        this$0.getViewModel().reportExitRoom(this$0.getRoomId());
        // Set before finish() so the pair is already on the fragment when the activity goes away.
        this$0.pendingEnterRoom = new Pair<>(this.targetRoomId, it2);
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

}
