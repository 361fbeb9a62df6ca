package com.star.cosmo.room.ui.roombase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The voice room (VoiceRoomFragment): the party room's seats, title and bottom bar under the
 * names its variant overrides (setupTitleView, initBottomBar, initRoom, observeViewModel,
 * onRoomReady), on the party room's layout.
 */
public class RoomBaseFragment extends PartyRoomFragment {

    /** The room's binding, a RoomBinding (the same object as mBinding). */
    public ViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        binding = mBinding;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The voice room's own copy of the banners' listener.
        ((app.room.binding.RoomBinding) mBinding).gameView.setListener(new app.room.listener.RoomBannerClickListener(this));
        initRoom();
        observeViewModel();
    }

    @Override
    public void bindTitleView() {
        super.bindTitleView();
        setupTitleView();
    }

    @Override
    public void bindBottomBar() {
        super.bindBottomBar();
        initBottomBar();
    }

    @Override
    public void onEnterRoomSuccess() {
        onRoomReady();
    }

    /** The title's listener. */
    public void setupTitleView() {
    }

    /** The bottom bar's listener. */
    public void initBottomBar() {
    }

    public void initRoom() {
    }

    public void observeViewModel() {
    }

    /** Entered the voice room. */
    public void onRoomReady() {
    }

    /** Leaves the room screen, staying in the room (the floating window shows it). */
    public void leaveRoom() {
        minimizeRoom();
    }
}
