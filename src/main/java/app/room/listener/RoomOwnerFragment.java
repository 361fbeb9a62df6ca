/*
 * Room-owner variant of the voice room screen built on RoomBaseFragment2: it overrides the base
 * class's setup hooks to attach the message button, bottom bar and title bar callbacks, and
 * schedules delayed work after creation and after the TRTC room is entered. The callbacks route to
 * base-class actions such as entering or minimizing, to view-model calls for the apply list,
 * follows, room settings and destroying the room, or to RoomManager toggles. The binding is cast
 * to RoomOwnerBinding throughout, so a base binding of another type would fail with
 * ClassCastException.
 */
package app.room.listener;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.star.cosmo.room.view.bottombar.BottomBarView;
import com.star.cosmo.room.view.title.LiveTitleView;

import java.util.List;

import app.request.VoiceRoomSortMicDialog;
import app.room.dialog.DelayedAction;
import app.room.dialog.MessageListDialog;
import app.room.dialog.MultiActionClickListener;
import app.room.dialog.RoomConfigDialog;
import app.gift.RoomManager;
import app.gift.UserProfileHelper;
import app.userdata.UserDataManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;
import kotlin.Unit;
import app.binding.RoomOwnerBinding;
import card.UserCardLauncher;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * 房主的语音房 Fragment，继承通用 RoomBaseFragment2。
 */
@AndroidEntryPoint
public class RoomOwnerFragment extends RoomBaseFragment2 {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initClickListeners() {
        // Runs the base wiring first, then gives the message button a MultiActionClickListener
        // with action code 2.
        super.initClickListeners();

        // 消息按钮
        ((RoomOwnerBinding) binding).ivMessage.setOnClickListener(
                new MultiActionClickListener(this, 2));
    }


    @Override
    public final void onRoomPaused() {
        super.onRoomPaused();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate");
        // A no-argument Handler binds to the calling thread's Looper, here the main thread, so the
        // seat check runs there about 500 ms after creation.
        new Handler().postDelayed(new OnSeatCheckRunnable(),
                500L);
    }

    @Override
    public final void onTrtcEnterSuccess() {
        LogUtils.d("enterTRTCSuccess");
        // Defers DelayedAction with code 1 by 100 ms after the TRTC room is entered, on the
        // calling thread's Looper.
        new Handler().postDelayed(new DelayedAction(this, 1), 100);
    }

    /**
     * 初始化底部工具栏。
     */
    @Override
    public final void initBottomBar() {
        ((RoomOwnerBinding) binding).getClass();
        BottomBarView bottomBar = ((RoomOwnerBinding) binding).bottomBar;
        // The getClass() calls only make a null binding or view throw NullPointerException here,
        // before the listener is assigned.
        bottomBar.getClass();
        // Assigning the field replaces any listener set earlier; each callback reaches the
        // fragment through RoomOwnerFragment.this.
        bottomBar.listener = new BottomBarView.BottomBarListener() {
            @Override
            public final void onEnterClicked() {
                RoomOwnerFragment roomOwner = RoomOwnerFragment.this;
                roomOwner.enterRoom();
            }

            // Despite its name, this opens the sort-mic dialog. Each string that dialog returns
            // reloads the mic queue; the string itself is only null-checked.
            @Override
            public final void onGiftClicked() {
                RoomOwnerFragment roomOwner = RoomOwnerFragment.this;

                final RoomOwnerFragment roomOwner2 = roomOwner;

                VoiceRoomSortMicDialog mYDialog = new VoiceRoomSortMicDialog(roomOwner2.getRoomId(), roomOwner2.getTrtcVoiceRoom(), new Function1<String, Unit>(){

                    @Override
                    public final Unit invoke(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        roomOwner2.getViewModel().getApplySeatList();
                        return Unit.INSTANCE;
                    }
                });
                // Shown on the child fragment manager, so the dialog belongs to this fragment
                // rather than its parent.
                mYDialog.show(roomOwner.getChildFragmentManager(), mYDialog.getTag());
            }

            @Override
            public final void onMuteChanged(boolean isMuted) {
                // Mute and sort-mic go through the same helper with an empty first argument and
                // differ only in the second flag; the third carries the new switch state.
                UserProfileHelper.updateSetting("", true, isMuted);
            }

            @Override
            public final void onSortMicChanged(boolean open) {
                UserProfileHelper.updateSetting("", false, open);
            }

            @Override
            public final void onEnterSuccess() {
                // Toggles rather than sets, so the mic state flips on every call whatever its
                // current value.
                RoomManager.Companion.getInstance().toggleMicrophone();
            }

            @Override
            public final void onMicClicked() {
                Fragment fragment = RoomOwnerFragment.this;
                MessageListDialog msgDialog = new MessageListDialog();
                // Opens the message list as a child dialog of this fragment.
                msgDialog.show(fragment.getChildFragmentManager(), msgDialog.getTag());
            }

            @Override
            public final void onMinimizeClicked() {
                RoomOwnerFragment roomOwner = RoomOwnerFragment.this;
                roomOwner.minimize();
            }
        };
    }

    @Override
    public final void initTitleView() {
        final RoomOwnerFragment roomOwner = this;
        ((RoomOwnerBinding) roomOwner.binding).titleView.setFromRoomOwner(true);
        RoomOwnerBinding titleBinding = (RoomOwnerBinding) roomOwner.binding;
        titleBinding.getClass();
        LiveTitleView liveTitleView = titleBinding.titleView;
        liveTitleView.getClass();
        // Replaces any earlier title listener; onRankClick uses the captured local roomOwner,
        // which is this same fragment.
        liveTitleView.listener = new LiveTitleView.OnTitleActionListener() {
            @Override
            public final void onBackClick() {
                RoomOwnerFragment roomOwner = RoomOwnerFragment.this;
                // Back minimizes the room instead of leaving it.
                roomOwner.minimize();
            }

            @Override
            public final void onFollowClick() {
                RoomOwnerFragment roomOwner = RoomOwnerFragment.this;

                // The bigHeadSeat value may be null; the relation call is made only when the seat,
                // its user number and its user id are all non-null.
                SeatBean seat = roomOwner.getViewModel().bigHeadSeat.getValue();
                if (seat != null && seat.getUserNum() != null && seat.getUserId() != null) {
                    RoomBaseViewModel viewModel = roomOwner.getViewModel();
                    String userId = seat.getUserId();
                    Intrinsics.checkNotNull(userId);
                    viewModel.relation(userId);
                }
            }

            @Override
            public final void onRankClick() {
                // Opens the rank screen through ARouter with the room id under extraRoomId.
                ARouter.getInstance().build("/module_room/VoiceRoomRankActivity").withInt("extraRoomId", roomOwner.getRoomId()).navigation();
            }

            @Override
            public final void onMenuClick() {
                RoomOwnerFragment roomOwner = RoomOwnerFragment.this;

                final RoomOwnerFragment roomOwner2 = roomOwner;

                // LiveData.getValue() returns null until a value is set, so the dialog may be
                // built with no room info.
                RoomConfigDialog configDialog = new RoomConfigDialog(roomOwner2.getViewModel().
                        roomInfo.
                        getValue());
                // The callbacks below are assigned right after show() in the same main-thread
                // call, before the dialog's transaction is carried out.
                configDialog.show(roomOwner.getChildFragmentManager(), configDialog.getTag());
                configDialog.onNameSelected = new Function1<String, Unit>(){

                    @Override
                    public final Unit invoke(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Any selected name destroys the room; the string is only null-checked.
                        roomOwner2.getViewModel().destroyRoom();
                        return Unit.INSTANCE;
                    }
                };
                // Passes the dialog's Integer (the seat mode) straight to the room's settings together with the room id.
                configDialog.onModeChanged = new Function1<Integer, Unit>(){

                    @Override
                    public final Unit invoke(Integer it) {
                        RoomBaseViewModel.updateRoomSetting(roomOwner2.getViewModel(), roomOwner2.getRoomId(), it);
                        return Unit.INSTANCE;
                    }
                };
                // Reads the gift-effect flag before toggling it: when effects were on, the playing
                // effects are cleared and the first toast text is chosen, otherwise the second.
                configDialog.onSlotSelected = new Function1<Integer, Unit>(){

                    @Override
                    public final Unit invoke(Integer it) {
                        RoomManager roomManager = RoomManager.Companion.getInstance();
                        String message;
                        if (roomManager.isGiftEffectEnabled()) {
                            roomOwner2.giftEffectView.clear();
                            message = "\u793c\u7269\u7279\u6548\u5173\u95ed";
                        } else {
                            message = "\u793c\u7269\u7279\u6548\u6253\u5f00";
                        }

                        ToastUtils.show(message);
                        // The toggle comes after the toast so the message reflects the state
                        // before the change; swapping the order would invert which text appears.
                        RoomManager.Companion.getInstance().toggleGiftEffect();
                        return Unit.INSTANCE;
                    }
                };
                configDialog.onTypeSelected = new Function1<Integer, Unit>(){

                    @Override
                    public final Unit invoke(Integer it) {
                        // Selecting a type only minimizes the room.
                        roomOwner2.minimize();
                        return Unit.INSTANCE;
                    }
                };
            }

            @Override
            public final void onAvatarClick() {
                RoomOwnerFragment roomOwner = RoomOwnerFragment.this;

                // Opens a user card for the seat's user; nothing happens when there is no seat
                // value.
                SeatBean seat = roomOwner.getViewModel().bigHeadSeat.getValue();
                if (seat != null) {
                    // String.valueOf turns a null id into "null", which toIntOrNull rejects, so
                    // only numeric ids such as "1024" open a card.
                    String userId = String.valueOf(seat.getUserId());
                    if (StringsKt.toIntOrNull(userId) != null) {
                        // The card receives a one-element list holding the same id.
                        List users = CollectionsKt.listOf(userId);
                        UserCardLauncher.show(userId, UserDataManager.Companion.getInstance(), users, false);
                    }
                }
            }
        };
    }
}
