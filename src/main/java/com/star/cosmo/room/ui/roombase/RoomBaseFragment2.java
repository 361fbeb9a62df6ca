package com.star.cosmo.room.ui.roombase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import app.binding.RoomOwnerBinding;
import app.room.listener.SeatClickHandler;
import app.room.listener.RoomSwitchLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.blankj.utilcode.util.Utils;
import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.room.bean.SeatBean;
import app.room.listener.StartGifStickerRunnable;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The owner's room (RoomOwnerFragment): the party room's seats, title and bottom bar under the
 * names its variant overrides (initTitleView, initBottomBar, initClickListeners,
 * onTrtcEnterSuccess, onRoomPaused), on the owner's layout with its message button.
 */
public class RoomBaseFragment2 extends PartyRoomFragment {

    public static final int REQUEST_OWNER = 0;
    public static final int REQUEST_ID = 0;

    /** The binding while the view is there (null once it is gone), as the owner's host seat decoration listeners read it. */
    public ViewBinding decorationLayer;
    public ViewBinding giftDecorationLayer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getBinding casts mBinding to RoomOwnerBinding, which holds only because this method
        // inflates that type. The binding field is set to the same object.
        mBinding = RoomOwnerBinding.inflate(inflater, container);
        binding = mBinding;
        return mBinding.getRoot();
    }

    /** The owner's seat taps (SeatClickHandler): the owner can't switch seats. */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is set after super.onViewCreated, so the seat adapter the base prepares is in place
        // when the owner's handler is attached.
        seatAdapter.setOnSeatClick(new SeatClickHandler(this));
        // The owner's room's own copy of the banners' listener.
        ((RoomOwnerBinding) mBinding).gameView.setListener(new app.room.listener.BannerClickListener(this));
        // The room's gift wishes (with the room info, and as gifts advance them); a tap on one gives to it.
        RoomOwnerBinding owner = (RoomOwnerBinding) mBinding;
        owner.wishView.setListener(new app.room.listener.WishGiftListener(this));
        // The observer is tied to the view's lifecycle, so it stops with the view, and `owner`
        // never points to a destroyed view's binding.
        getViewModel().roomInfo.observe(getViewLifecycleOwner(), info -> owner.wishView.setData(info.getWish_list()));
        // These are set last, once the listeners are wired. They are cleared in onDestroyView, so
        // anything reading them must expect null.
        decorationLayer = mBinding;
        giftDecorationLayer = mBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These are cleared after super, so a decoration listener that runs later sees null, not
        // the binding of a view that is gone.
        decorationLayer = null;
        giftDecorationLayer = null;
    }

    /** A sticker (message type 9) sent by the host seat's user shows over the host seat (StartGifStickerRunnable). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHostSticker(RoomMsgEvent event) {
        SeatBean host = getViewModel().bigHeadSeat.getValue();
        View view = getView();
        // Only type-9 messages pass. The rest need a live view, a held host seat, a sender and a
        // URL.
        if (event.getType() != 9 || view == null || host == null || event.getUserInfo() == null || event.getGiftUrl() == null) return;
        // The sender's id is compared as text, because the seat holds its user id as a string.
        if (String.valueOf(event.getUserInfo().userId).equals(host.getUserId())) {
            // This is queued on the view, so the sticker starts on its message queue after this
            // event is handled.
            view.post(new StartGifStickerRunnable(this, event.getGiftUrl()));
        }
    }

    /** The owner's room's binding, as its own listeners (GlobalVisibilityHandler) read it. */
    public static RoomOwnerBinding getBinding(RoomBaseFragment2 fragment) {
        return (RoomOwnerBinding) fragment.mBinding;
    }

    /** The owner's room's own message tabs' listener. */
    @Override
    public Function1<? super String, Unit> worldTabListener() {
        return new app.room.listener.GlobalVisibilityHandler(this);
    }

    /** The owner's room's own pair: the frame (DecorationItemListener) and the halo (GiftDecorationListener). */
    @Override
    public java.util.List<Function1<com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem, Unit>> hostSeatDecorations() {
        return kotlin.collections.CollectionsKt.listOf(new app.room.listener.DecorationItemListener(this), new app.room.listener.GiftDecorationListener(this));
    }

    /** The owner's room's check that the seats came. */
    @Override
    public Runnable seatListCheck() {
        return new app.room.listener.SeatListLoader(this);
    }

    @Override
    public void bindTitleView() {
        // The base binds first, so the variant's hook runs on a title that is already set up.
        super.bindTitleView();
        initTitleView();
    }

    @Override
    public void bindBottomBar() {
        // The base binds first, then the bar's own listener, then the other buttons, in that
        // order.
        super.bindBottomBar();
        initBottomBar();
        initClickListeners();
    }

    @Override
    public void onEnterRoomSuccess() {
        // There is no super call: the variant's onTrtcEnterSuccess replaces the base's handling.
        onTrtcEnterSuccess();
    }

    @Override
    public void onPauseBase() {
        // There is no super call: onRoomPaused replaces the base's handling.
        onRoomPaused();
    }

    /** The title's listener. */
    public void initTitleView() {
    }

    /** The bottom bar's listener. */
    public void initBottomBar() {
    }

    /** The other buttons of the room. */
    public void initClickListeners() {
    }

    /** Entered the voice room. */
    public void onTrtcEnterSuccess() {
    }

    public void onRoomPaused() {
    }

    /** The gift button (the bottom bar's onEnterClicked): the gift panel. */
    public void enterRoom() {
        showGiftDialog();
    }

    /** A gift banner's room is entered, this one left. */
    @Override
    public Function1<Integer, Unit> floatRoomSwitch(int roomId) {
        return new RoomSwitchLambda(this, roomId);
    }

    /** The owner's top banner: a tap goes through the owner's room switch (NavigationHandler). */
    @Override
    public kotlin.jvm.functions.Function11 topAnimation() {
        return new app.room.listener.TopAnimationRef(this);
    }

    public void minimize() {
        minimizeRoom();
    }

    /** The voice room, also once this screen has gone (its delayed steps may run after it). */
    public TRTCVoiceRoom getVoiceRoom() {
        // This uses the application context, so it still works once this fragment has no context.
        return TRTCVoiceRoom.sharedInstance(Utils.getApp());
    }
}
