/*
 * Owner-side party room screen built on PartyRoomFragment. On creation it schedules a seat check
 * that may call switchToAnchor2, and after the room is entered it takes seat 0 unless already
 * seated. Its bottom bar and title bar listeners open dialogs, update settings, navigate and
 * minimize the room. The settings dialog gets the Title*Action functions, which destroy the room,
 * update a room setting, toggle gift effects or minimize.
 */
package app.room.listener;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.annotation.FragmentMarker;
import app.gift.RoomManager;
import app.gift.UserProfileHelper;
import app.request.VoiceRoomSortMicDialog;
import app.room.binding.RoomBinding;
import app.room.dialog.MessageListDialog;
import app.room.dialog.RoomConfigDialog;
import app.userdata.UserDataManager;
import card.UserCardLauncher;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.view.bottombar.BottomBarView;
import com.star.cosmo.room.view.title.LiveTitleView;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@FragmentMarker
public final class RoomFragment extends PartyRoomFragment {

    public static final int DEFAULT_SEAT = 0;

    @Override
    public final void onResumeBase() {
        super.onResumeBase();
    }

    @Override
    public final void onPauseBase() {
        super.onPauseBase();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String onCreate = "onCreate";
        LogUtils.d(onCreate);
        // new Handler() binds to the calling thread's looper, here the main thread in onCreate.
        // UserOnSeatChecker runs 500 ms later and tests the seat state at that moment.
        new Handler().postDelayed(new UserOnSeatChecker(), 500L);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onEnterRoomSuccess() {
        String enterTRTCSuccess = "enterTRTCSuccess";
        LogUtils.d(enterTRTCSuccess);
        // The step DelayedAction kind 1 takes for the owner's room: the host seat is taken unless
        // already seated (the voice room refuses it when someone sits there).
        new Handler().postDelayed(() -> {
            // The seat state is read when the delayed block runs, not when it is posted, so a seat
            // taken during the 100 ms wait is not entered again.
            if (!RoomManager.Companion.getInstance().isSelfOnSeat()) {
                LogUtils.d("progressHoldSeat");
                // Seat index 0 is entered, and SeatEnterCallback receives the result.
                getTrtcVoiceRoom().enterSeat(0, new SeatEnterCallback());
            }
        }, 100L);
    }

    @Override
    public final void bindBottomBar() {
        // The listener field is assigned, not added to, so each call replaces any earlier bottom
        // bar listener.
        RoomBinding roomBinding = (RoomBinding) mBinding;
        roomBinding.bottomBar.listener = new BottomBarView.BottomBarListener() {
            @Override
            public final void onEnterClicked() {
                // The enter button opens the gift dialog.
                showGiftDialog();
            }

            @Override
            public final void onGiftClicked() {
                // Opens the sort-mic dialog for this room. When the dialog reports back with any
                // string, OwnerBottomBarAction reloads the seat application list.
                VoiceRoomSortMicDialog sortMicDialog = new VoiceRoomSortMicDialog(getRoomId(), getTrtcVoiceRoom(), new OwnerBottomBarAction(RoomFragment.this));
                sortMicDialog.show(getChildFragmentManager(), sortMicDialog.getTag());
            }

            @Override
            public final void onMiuChanged(boolean isMal) {
                // Both toggles call updateSetting with the same first argument. The second
                // argument tells them apart (true here, false for sort mic) and the bar's flag
                // goes third.
                UserProfileHelper.updateSetting("", true, isMal);
            }

            @Override
            public final void onSortMicChanged(boolean isSort) {
                UserProfileHelper.updateSetting("", false, isSort);
            }

            @Override
            public final void onEnterSuccess() {
                // The on/off state lives in RoomManager; this only asks it to flip.
                RoomManager.Companion.getInstance().toggleMicrophone();
            }

            @Override
            public final void onMicClicked() {
                MessageListDialog messageListDialog = new MessageListDialog();
                // The mic button shows the message list dialog.
                messageListDialog.show(getChildFragmentManager(), messageListDialog.getTag());
            }

            @Override
            public final void onMinimizeClicked() {
                minimizeRoom();
            }
        };
    }

    @Override
    public final void bindTitleView() {
        RoomBinding roomBinding = (RoomBinding) mBinding;
        // Owner mode is set unconditionally here, while RoomSeatFragment asks RoomManager.
        roomBinding.titleView.setFromRoomOwner(true);
        roomBinding.titleView.listener = new LiveTitleView.OnTitleActionListener() {
            @Override
            public final void onBackClick() {
                minimizeRoom();
            }

            @Override
            public final void onAvatarClick() {
                // roomInfo may not be loaded yet; a null value makes the tap do nothing.
                RoomInfoBean bean = getViewModel().roomInfo.getValue();
                if (bean != null) {
                    getViewModel().fetchOtherUserInfo(String.valueOf(bean.getOwner_id()));
                }
            }

            @Override
            public final void onRankClick() {
                // Opens the ranking screen with the current room id under the key extraRoomId.
                ARouter.getInstance().build("/module_room/VoiceRoomRankActivity").withInt("extraRoomId", getRoomId()).navigation();
            }

            // The menu icon: the room's settings.
            @Override
            public final void onMenuClick() {
                RoomConfigDialog configDialog = new RoomConfigDialog(getViewModel().roomInfo.getValue());
                configDialog.show(getChildFragmentManager(), configDialog.getTag());
                // The four function slots are set right after show(). onNameSelected destroys the
                // room, onModeChanged sends the chosen index as a room setting, onSlotSelected
                // toggles gift effects and onTypeSelected minimizes the room.
                configDialog.onNameSelected = new TitleOwnerAction(RoomFragment.this);
                configDialog.onModeChanged = new TitleRecordAction(RoomFragment.this);
                configDialog.onSlotSelected = new TitleGiftAction(RoomFragment.this);
                configDialog.onTypeSelected = new TitleSeatAction(RoomFragment.this);
            }

            @Override
            public final void onFollowClick() {
                RoomInfoBean bean = getViewModel().roomInfo.getValue();
                if (bean != null) {
                    String userId = String.valueOf(bean.getOwner_id());
                    // The owner id, as a string, must parse as an Int. "1024" opens the card with
                    // the one-element list ["1024"]; a non-numeric string does nothing.
                    if (StringsKt.toIntOrNull(userId) != null) {
                        List list = CollectionsKt.listOf(userId);
                        UserCardLauncher.show(userId, UserDataManager.Companion.getInstance(), list, false);
                    }
                }
            }
        };
    }
}
