/*
 * Voice-room action callback that logs the code and message under the RoomBaseFragment tag. Then,
 * whatever the code, it starts a JoinRoomCoroutine for the stored roomId through the view model's
 * IO launcher.
 */
package app.room.listener;

import androidx.lifecycle.ViewModelLaunch;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class RoomJoinFailureCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment2 fragment;
    public final int roomId;

    public RoomJoinFailureCallback(RoomBaseFragment2 roomBaseFragment2, int roomId) {
        this.fragment = roomBaseFragment2;
        this.roomId = roomId;
    }

    @Override
    public final void onCallback(int code, String str) {
        int requestId = RoomBaseFragment2.REQUEST_ID;
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        LogUtils.e("RoomBaseFragment", code + " " + str);
        RoomBaseViewModel viewModel = roomBaseFragment2.getViewModel();
        // The view model is fetched once and used both as the launch target and as the coroutine's
        // own argument, together with the roomId fixed at construction.
        ViewModelLaunch.launchOnIO(viewModel, new JoinRoomCoroutine(viewModel, this.roomId, null));
    }
}
