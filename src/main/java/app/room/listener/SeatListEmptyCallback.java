/*
 * Action callback that only logs its code and message under a seat-list-empty label, keeping no
 * state and taking no further action.
 */
package app.room.listener;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class SeatListEmptyCallback implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public void onCallback(int code, String str) {
        int requestId = RoomBaseFragment2.REQUEST_ID;
        LogUtils.e("seat list is empty", Integer.valueOf(code), str);
    }
}
