package app.room.listener;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import jm.Intrinsics;

/**
 * 房间加载回调
 */
public final class RoomLoadCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final PartyRoomFragment fragment;
    public final int roomId;

    public RoomLoadCallback(PartyRoomFragment fragment, int roomId) {
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override
    public final void onCallback(int errorCode, String errorMessage) {
        int defaultValue = PartyRoomFragment.DEFAULT_VALUE;
        PartyRoomFragment self = this.fragment;
        Intrinsics.f(self, "");
        LogUtils.e("RoomBaseFragment", errorCode + " " + errorMessage);
        RoomBaseViewModel viewModel = self.getViewModel();
        androidx.lifecycle.d1_2.a(viewModel, new JoinRoomCoroutine(viewModel, this.roomId, null));
    }
}
