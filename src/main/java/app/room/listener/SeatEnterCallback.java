package app.room.listener;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

/**
 * The outcome of taking the host seat on entering a room, logged: a seat someone already holds is
 * refused by the voice room, and the user stays in the audience.
 */
public final class SeatEnterCallback implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public void onCallback(int code, String msg) {
        // This is only logged. A refusal leaves the user in the audience without any message.
        LogUtils.d("progressHoldSeat", code, msg);
    }
}
