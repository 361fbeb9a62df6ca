package com.star.cosmo.room.ui.roombase;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;

import app.gift.RoomManager;
import app.room.RoomJoinHelper;

/**
 * The live-list drawer's actions in the party room: minimise, the gift-effect switch, and a tap on
 * another room, which joins that room and closes this screen.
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
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || room.getRoom_id() == RoomManager.getInstance().state.roomId) {
            return;
        }
        RoomJoinHelper.getInstance().join(activity, room.getRoom_id(), new RoomJoinHelper.RoomJoinCallback() {
            @Override
            public void onSuccess(int roomId) {
                activity.finish();
            }

            @Override
            public void onError(int roomId, String msg) {
            }
        });
    }

    @Override
    public void onSpecial() {
        RoomManager.toggleGiftEffect();
    }

    @Override
    public void onMixer() {
    }
}
