/*
 * Completion callback for leaving the current room before starting the one named by a
 * StartRoomEvent. Regardless of the code, it logs the code and message, asks the view model to
 * exit the fragment's current room, and stores the event's room id with the password as the
 * pending entry. It then finishes the activity if one is attached.
 */
package app.room.listener;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.event.StartRoomEvent;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class StartRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final PartyRoomFragment fragment;
    public final StartRoomEvent roomEvent;
    public final String password;

    public StartRoomCallback(PartyRoomFragment partyRoomFragment, StartRoomEvent startRoomEvent, String str) {
        fragment = partyRoomFragment;
        roomEvent = startRoomEvent;
        password = str;
    }

    @Override
    public final void onCallback(int code, String msg) {
        PartyRoomFragment this$0 = fragment;
        StartRoomEvent roomEvent = this.roomEvent;
        String it2 = password;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(roomEvent, "$roomEvent");
        Intrinsics.checkNotNullParameter(it2, "$it2");
        LogUtils.e(code, msg);
        // Reads the room id from the fragment when the callback fires, unlike ExitRoomCallback,
        // which uses an id captured earlier.
        this$0.getViewModel().exitRoom(this$0.getRoomId());
        // Stored before finish() so the target room and password are already on the fragment when
        // the activity closes.
        this$0.pendingEnterRoom = new Pair<>(roomEvent.getRoomId(), it2);
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
