/*
 * Action callback that, whatever the error code, logs the code and message and writes 0 to
 * seatStatus and 3 to micStatus in the shared RoomManager state. SeatClickHandler2 later reads
 * that micStatus when it builds the mic control dialog.
 */
package app.room.listener;

import app.gift.RoomManager;
import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

/**
 * 重置座位状态回调
 */
public final class ResetSeatStateCallback implements TRTCVoiceRoomCallback.ActionCallback {

    // 传入非空对象时抛出类型转换异常
    public static void throwClassCastIfNotNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public void onCallback(int errorCode, String errorMessage) {
        int roomBaseFragment = RoomBaseFragment.DEFAULT_VALUE;
        LogUtils.e("RoomBaseFragment", errorCode + " " + errorMessage);
        RoomManager.SingletonHolder holder = RoomManager.holder;
        holder.getInstance().state.seatStatus = 0;
        holder.getInstance().state.micStatus = 3;
    }
}
