package com.star.cosmo.room.ui.roombase;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;

import app.gift.RoomManager;
import app.room.dialog.MixerDialog;
import app.room.RoomJoinHelper;
import kotlin.Unit;
import toast.ToastUtils;

/**
 * The live-list drawer's actions in the party room: minimise, the gift-effect switch, the mixer, and a tap on
 * another room, which leaves this one and closes this screen; the room tapped is entered then.
 */
public final class RoomDrawerListener implements ListDrawerPopupView.DrawerActionListener {
    private final PartyRoomFragment fragment;

    public RoomDrawerListener(PartyRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMinimize() {
        fragment.minimizeRoom();
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onRoomClick(PartyListBean.Room room) {
        // The activity is null once the fragment is detached; the tap is then ignored.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Tapping the current room only shows a notice; the room is not re-entered.
        if (room.getRoom_id() == fragment.getRoomId()) {
            ToastUtils.show("你已在房间中");
            return;
        }
        // A locked room asks its password first; then this room is left and the screen closes.
        RoomJoinHelper.getInstance().requestJoin(activity, room.getRoom_id(), param -> {
            // An empty result leaves this room as it is.
            if (param.length() > 0) {
                // The tapped room is only handled in the exit's callback, so this room is left
                // before the other is entered.
                fragment.getTrtcVoiceRoom().exitRoom(fragment.drawerRoomCallback(room, param));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onSpecial() {
        RoomManager.toggleGiftEffect();
    }

    @Override
    public void onMixer() {
        MixerDialog mixerDialog = new MixerDialog();
        mixerDialog.show(fragment.getChildFragmentManager(), mixerDialog.getTag());
    }
}
