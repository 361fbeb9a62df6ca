/*
 * Completion callback for the voice room's exitRoom call, built by ExitRoomConfirmListener when a
 * party room user switches rooms. Whatever code arrives, it logs the code and message, asks the
 * view model to exit the room id captured at construction, stores the target room and password in
 * pendingEnterRoom, and finishes the activity if one is attached.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ExitRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {

    public final PartyRoomFragment fragment;
    public final int currentRoomId;
    public final int targetRoomId;
    public final String password;

    public ExitRoomCallback(PartyRoomFragment partyRoomFragment, int currentRoomId, int targetRoomId, String password) {
        this.fragment = partyRoomFragment;
        this.currentRoomId = currentRoomId;
        this.targetRoomId = targetRoomId;
        this.password = password;
    }

    @Override
    public final void onCallback(int code, String msg) {
        PartyRoomFragment this$0 = this.fragment;
        String it2 = this.password;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it2, "$it2");
        LogUtils.e(code, msg);
        // Uses currentRoomId captured when the join was requested, not the fragment's live room id
        // as StartRoomCallback does.
        this$0.getViewModel().exitRoom(this.currentRoomId);
        this$0.pendingEnterRoom = new Pair<>(this.targetRoomId, it2);
        Activity activity = this$0.getActivity();
        // getActivity() is null once the fragment is detached, and then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }

}
