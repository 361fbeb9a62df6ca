/*
 * Voice room screen for the room owner, built on RoomBaseFragment. On create it schedules
 * UserOnSeatCheckTask; once the voice room is joined it schedules the seat-0 grab. setupTitleView
 * and initBottomBar attach listener objects that route clicks to leaving, the rank screen, the
 * config dialog, user cards, the message and sort-mic dialogs, the gift dialog and microphone
 * toggling. The config dialog's callbacks are filled with this package's small listener classes,
 * each holding a reference back to this fragment.
 */
package app.room.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.view.bottombar.BottomBarView;
import com.star.cosmo.room.view.title.LiveTitleView;

import java.util.List;

import app.gift.RoomManager;
import app.gift.UserProfileHelper;
import app.request.VoiceRoomSortMicDialog;
import app.room.dialog.MessageListDialog;
import app.room.dialog.RoomConfigDialog;
import app.userdata.UserDataManager;
import androidx.viewbinding.ViewBinding;
import app.annotation.FragmentMarker;
import app.room.binding.RoomBinding;
import card.UserCardLauncher;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@FragmentMarker
public class VoiceRoomFragment extends RoomBaseFragment {

    /**
     * Seat index 0, assigned in the static block below, so it is not a compile-time constant for
     * other classes; UserOnSeatCheckTask reads it.
     */
    public static final int DEFAULT_INDEX;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate");
        // Handler() with no Looper binds to the calling thread's looper, here the main one; the
        // seat check runs 500 ms after creation.
        new Handler().postDelayed(new UserOnSeatCheckTask(), 500L);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onRoomReady() {
        LogUtils.d("enterTRTCSuccess");
        // Waits 100 ms after the room is joined before running the follow-up task on the main
        // thread: the step DelayedAction kind 1 takes for the owner's room, the host seat taken
        // unless already seated (the voice room refuses it when someone sits there).
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Checked inside the delayed task rather than before posting, so a seat taken during
            // the 100 ms wait is still noticed.
            if (!RoomManager.holder.getInstance().isSelfOnSeat()) {
                LogUtils.d("progressHoldSeat");
                // Requests seat index 0; SeatEnterCallback receives the result.
                getTrtcVoiceRoom().enterSeat(0, new SeatEnterCallback());
            }
        }, 100L);
    }

    @Override
    public final void setupTitleView() {
        // binding is set only while the view exists, so this must run after view creation;
        // checkNotNull throws otherwise.
        RoomBinding s2 = (RoomBinding) this.binding;
        Intrinsics.checkNotNull(s2);
        s2.titleView.setFromRoomOwner(true);
        ViewBinding t = this.binding;
        Intrinsics.checkNotNull(t);
        RoomBinding viewBinding = (RoomBinding) t;

        LiveTitleView.OnTitleActionListener voiceRoomTitleActionListener = new LiveTitleView.OnTitleActionListener() {
            @Override
            public void onBackClick() {
                leaveRoom();
            }

            @Override
            public void onFollowClick() {
            }

            @Override
            public void onRankClick() {
                // Opens the rank screen by route path and passes this room's id under
                // "extraRoomId".
                ARouter.getInstance().build("/module_room/VoiceRoomRankActivity").withInt("extraRoomId", getRoomId()).navigation();
            }

            @Override
            public void onMenuClick() {
                // The dialog is built from the roomInfo value at the moment of the click; later
                // changes to roomInfo are not passed to it here.
                RoomConfigDialog roomConfigDialog = new RoomConfigDialog(getViewModel().roomInfo.getValue());
                roomConfigDialog.show(getChildFragmentManager(), roomConfigDialog.getTag());
                // Callback mapping: name dissolves the room (TitleInputListener calls
                // destroyRoom), mode updates a room setting, slot toggles gift effects, and type
                // leaves the room.
                roomConfigDialog.onNameSelected = new TitleInputListener(VoiceRoomFragment.this);
                roomConfigDialog.onModeChanged = new SeatSelectListener(VoiceRoomFragment.this);
                roomConfigDialog.onSlotSelected = new GiftEffectToggleListener(VoiceRoomFragment.this);
                roomConfigDialog.onTypeSelected = new TitleRefreshListener(VoiceRoomFragment.this);
            }

            @Override
            public void onAvatarClick() {
                SeatBean seatBean = getViewModel().bigHeadSeat.getValue();
                // With no big-head seat data, the click does nothing.
                if (seatBean != null) {
                    String userId = String.valueOf(seatBean.getUserId());
                    // Only a numeric id opens the card. For example, a null user id becomes the
                    // text "null", which toIntOrNull rejects, so nothing is shown.
                    if (StringsKt.toIntOrNull(userId) != null) {
                        // The card also receives a one-element list holding the same id.
                        List list = CollectionsKt.listOf(userId);
                        UserCardLauncher.show(userId, UserDataManager.Companion.getInstance(), list, false);
                    }
                }
            }

        };
        viewBinding.titleView.listener = voiceRoomTitleActionListener;
    }

    @Override
    public final void initBottomBar() {
        RoomBinding bottomBarBinding = (RoomBinding) this.binding;
        // Same requirement as setupTitleView: the binding must exist, or checkNotNull throws.
        Intrinsics.checkNotNull(bottomBarBinding);
        BottomBarView.BottomBarListener bottomBarListener = new BottomBarView.BottomBarListener() {
            @Override
            public void onMinimizeClicked() {
                leaveRoom();
            }

            @Override
            public void onMicClicked() {
                MessageListDialog messageListDialog = new MessageListDialog();
                messageListDialog.show(getChildFragmentManager(), messageListDialog.getTag());
            }

            @Override
            public void onMuteChanged(boolean muted) {
                // Mute and sort-mic share updateSetting with an empty first argument; the middle
                // flag tells them apart (true for mute, false for sort-mic), and the new state
                // goes last.
                UserProfileHelper.updateSetting("", true, muted);
            }

            @Override
            public void onSortMicChanged(boolean sortMic) {
                UserProfileHelper.updateSetting("", false, sortMic);
            }

            @Override
            public void onGiftClicked() {
                // The gift button opens the sort-mic dialog for this room; its string callback,
                // BottomBarInputListener, reloads the seat application list.
                VoiceRoomSortMicDialog dialog = new VoiceRoomSortMicDialog(getRoomId(), getTrtcVoiceRoom(), new BottomBarInputListener(VoiceRoomFragment.this));
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }

            @Override
            public void onEnterClicked() {
                // The enter button is the one that opens the gift dialog.
                showGiftDialog();
            }

            @Override
            public void onEnterSuccess() {
                // The microphone is toggled rather than set, so its final state depends on its
                // state before the entry.
                RoomManager.holder.getInstance().toggleMicrophone();
            }
        };

        bottomBarBinding.bottomBar.listener = bottomBarListener;
    }

    @Override
    public final void initRoom() {
        super.initRoom();
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
