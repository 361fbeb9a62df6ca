/*
 * After a voice-room action reports back, logs the code and message and starts a JoinRoomCoroutine
 * for the stored roomId on the fragment's view model. The join is started for both success and
 * failure.
 */
package app.room.listener;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        Intrinsics.checkNotNullParameter(self, "this$0");
        LogUtils.e("RoomBaseFragment", errorCode + " " + errorMessage);
        RoomBaseViewModel viewModel = self.getViewModel();
        // Launching in viewModelScope ties the coroutine to the view model, so it is cancelled
        // when the view model is cleared. EmptyCoroutineContext keeps the scope's own context, and
        // DEFAULT schedules the coroutine immediately.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JoinRoomCoroutine(viewModel, this.roomId, null));
    }
}
