/*
 * Follows the same flow as RoomLoadCallback, but for a RoomBaseFragment. After the action result
 * it logs the code and message, then hands the fragment's view model and a new JoinRoomCoroutine
 * for the stored roomId to androidx.lifecycle.d1_2.a, whatever the error code.
 */
package app.room.listener;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import jm.Intrinsics;

/**
 * 房间操作回调
 */
public final class RoomRecreateCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment fragment;
    public final int roomId;

    public RoomRecreateCallback(RoomBaseFragment fragment, int roomId) {
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override
    public final void onCallback(int errorCode, String errorMessage) {
        int defaultValue = RoomBaseFragment.DEFAULT_VALUE;
        RoomBaseFragment context = this.fragment;

        Intrinsics.f(context, "");
        LogUtils.e("RoomBaseFragment", errorCode + " " + errorMessage);

        RoomBaseViewModel viewModel = context.getViewModel();
        androidx.lifecycle.d1_2.a(viewModel, new JoinRoomCoroutine(viewModel, roomId, null));
    }

}
