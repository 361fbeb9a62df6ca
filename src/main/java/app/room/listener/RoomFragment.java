package app.room.listener;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.u1_2;

import app.annotation.FragmentMarker;
import app.gift.RoomManager;
import app.gift.UserProfileHelper;
import app.relation.FollowHelper;
import app.request.VoiceRoomSortMicDialog;
import app.room.binding.RoomBinding;
import app.room.dialog.MessageListDialog;
import app.room.dialog.RoomConfigDialog;
import app.userdata.UserDataManager;
import app.util.ListHelper;
import com.blankj.utilcode.util.c_2;
import com.google.android.material.timepicker.d_2;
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
        c_2.a(onCreate);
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
        c_2.a(enterTRTCSuccess);
        new Handler().postDelayed(new d_2(this, 1), 100L);
    }

    @Override
    public final void bindBottomBar() {
        RoomBinding roomBinding = (RoomBinding) mBinding;
        roomBinding.bottomBar.listener = new BottomBarView.BottomBarListener() {
            @Override
            public final void onEnterClicked() {
                showEnterHint();
            }

            @Override
            public final void onGiftClicked() {
                VoiceRoomSortMicDialog sortMicDialog = new VoiceRoomSortMicDialog(getRoomId(), getTrtcVoiceRoom(), new OwnerBottomBarAction(RoomFragment.this));
                sortMicDialog.show(getChildFragmentManager(), sortMicDialog.getTag());
            }

            @Override
            public final void onMiuChanged(boolean isMal) {
                UserProfileHelper.openProfile("", true, isMal);
            }

            @Override
            public final void onSortMicChanged(boolean isSort) {
                UserProfileHelper.openProfile("", false, isSort);
            }

            @Override
            public final void onEnterSuccess() {
                RoomManager.Companion.getInstance().toggleMicrophone();
            }

            @Override
            public final void onMicClicked() {
                MessageListDialog messageListDialog = new MessageListDialog();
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
        roomBinding.titleView.setFromRoomOwner(true);
        roomBinding.titleView.listener = new LiveTitleView.OnTitleActionListener() {
            @Override
            public final void onBackClick() {
                minimizeRoom();
            }

            @Override
            public final void onAvatarClick() {
                RoomInfoBean bean = getViewModel().roomInfo.getValue();
                if (bean != null) {
                    getViewModel().showUserInfo(String.valueOf(bean.getOwner_id()));
                }
            }

            @Override
            public final void onRankClick() {
                u1_2.c("/module_room/VoiceRoomRankActivity").withInt("extraRoomId", getRoomId()).navigation();
            }

            @Override
            public final void onMenuClick() {
                RoomConfigDialog configDialog = new RoomConfigDialog(getViewModel().roomInfo.getValue());
                configDialog.show(getChildFragmentManager(), configDialog.getTag());
                configDialog.onNameChanged = new TitleOwnerAction(RoomFragment.this);
                configDialog.onRecordModeChanged = new TitleRecordAction(RoomFragment.this);
                configDialog.onGiftEffectClick = new TitleGiftAction(RoomFragment.this);
                configDialog.onMinimizeClick = new TitleSeatAction(RoomFragment.this);
            }

            @Override
            public final void onFollowClick() {
                RoomInfoBean bean = getViewModel().roomInfo.getValue();
                if (bean != null) {
                    String userId = String.valueOf(bean.getOwner_id());
                    if (rm.i_2.d(userId) != null) {
                        List list = ListHelper.listOf(userId);
                        FollowHelper.follow(userId, UserDataManager.Companion.getInstance(), list, false);
                    }
                }
            }
        };
    }
}
