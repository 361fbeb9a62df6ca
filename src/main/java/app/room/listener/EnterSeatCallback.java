package app.room.listener;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import app.request.SeatActionCallback;
import kotlin.Unit;

/**
 * The answer to a guest's tap on an empty seat of the owner's room: a refusal (a seat someone took
 * a moment earlier) shows its message, as the party room's seat taps show it (SeatActionCallback);
 * the guest stays in the audience.
 */
public final class EnterSeatCallback implements TRTCVoiceRoomCallback.ActionCallback {
    /**
     * The inner lambda ignores the code. Only the message handling of SeatActionCallback is
     * reused.
     */
    private final SeatActionCallback shown = new SeatActionCallback(code -> Unit.INSTANCE);

    @Override
    public void onCallback(int code, String msg) {
        // Every code is passed on, success included. SeatActionCallback decides what to show.
        shown.onCallback(code, msg);
    }
}
