package app.callback;

import com.tencent.liteav.trtcvoiceroom.model.impl.base.TXCallback;

/** A voice-room result nobody waits for. */
public final class EmptyCallback implements TXCallback {
    /**
     * The code and message are dropped, errors included.
     */
    @Override
    public final void onCallback(int code, String msg) {
    }
}
