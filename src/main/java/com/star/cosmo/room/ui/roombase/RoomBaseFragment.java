package com.star.cosmo.room.ui.roombase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.room.listener.NavigateLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.common.flow.FirstChargeLoader;
import app.room.listener.FirstChargeClickListener;
import app.userdata.UserInfoManager;
import com.star.cosmo.common.ui.CommonViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import symeili.top.aowu.R;

/**
 * The voice room (VoiceRoomFragment): the party room's seats, title and bottom bar under the
 * names its variant overrides (setupTitleView, initBottomBar, initRoom, observeViewModel,
 * onRoomReady), on the party room's layout.
 */
public class RoomBaseFragment extends PartyRoomFragment {

    /** The room's binding, a RoomBinding (the same object as mBinding). */
    public bind.Binding binding;

    /** The binding while the view is there (null once it is gone), as the voice room's host seat decoration listeners read it. */
    public ViewBinding floatListener;
    public ViewBinding commonFlutterListener;

    /** The top banners' queue, under the voice room's name. */
    public final base.TaskQueue group2Job = topAnimQueue;

    /** The first-recharge entry: shown while the user has first-recharge packages to buy. */
    public View firstChargeEntry;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order room (RoomSeatFragment) adds its charm and order buttons to the room's views.
        View root = this instanceof app.room.listener.RoomSeatFragment
                ? (mBinding = app.room.binding.RoomSeatBinding.inflate(inflater, container)).getRoot()
                : (mBinding = databinding.RoomBaseBinding.inflate(inflater, container)).getRoot();
        // Both inflated bindings must also be a bind.Binding, or this cast throws
        // ClassCastException; binding and mBinding then stay the same object.
        binding = (bind.Binding) mBinding;
        // Inflating with the root as parent but without attaching gives the entry the root's
        // layout params; the root must be a ViewGroup for this and the addView below.
        firstChargeEntry = inflater.inflate(R.layout.room_first_charge_entry, (ViewGroup) root, false);
        ((ViewGroup) root).addView(firstChargeEntry);
        firstChargeEntry.setOnClickListener(new FirstChargeClickListener(this));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The voice room's own copy of the banners' listener.
        ((app.room.binding.RoomBinding) mBinding).gameView.setListener(new app.room.listener.RoomBannerClickListener(this));
        CommonViewModel common = new ViewModelProvider(this).get(CommonViewModel.class);
        // Tied to the view's lifecycle, so no update reaches firstChargeEntry after onDestroyView;
        // a recreated view registers a new observer.
        common.firstChargeLiveData.observe(getViewLifecycleOwner(), firstCharge -> {
            UserInfoManager.firstCharge = firstCharge;
            // A null or empty package list hides the entry, and so does every later empty result.
            boolean offered = firstCharge.getList() != null && !firstCharge.getList().isEmpty();
            firstChargeEntry.setVisibility(offered ? View.VISIBLE : View.GONE);
        });
        // Runs in the ViewModel's scope, so the load is not cancelled with the view; each
        // onViewCreated starts another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(common), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstChargeLoader(common));
        initRoom();
        setupCharmClick();
        observeViewModel();
        // Set only after the hooks above have run, so during initRoom and observeViewModel these
        // fields are still null on a first creation.
        floatListener = mBinding;
        commonFlutterListener = mBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the party room's teardown, so the decoration listeners read null once the
        // view is gone.
        floatListener = null;
        commonFlutterListener = null;
    }

    /** The voice room's own pair: the frame (DecorationRefreshHandler) and the halo (DecorationUpdateHandler). */
    @Override
    public java.util.List<Function1<com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem, Unit>> hostSeatDecorations() {
        return kotlin.collections.CollectionsKt.listOf(new app.room.listener.DecorationRefreshHandler(this), new app.room.listener.DecorationUpdateHandler(this));
    }

    /** The voice room's own answer of the mic-control sheet. */
    @Override
    public Function1<String, Unit> seatSheetListener(int seatNumber) {
        return new app.room.listener.SeatLeaveHandler2(this, seatNumber);
    }

    /** The voice room's own close, and its own callbacks once the room is left for another. */
    @Override
    public Runnable closeTask() {
        return new app.room.listener.FinishActivityRunnable(this);
    }

    @Override
    public com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback.ActionCallback startRoomCallback(com.star.cosmo.common.event.StartRoomEvent event, String password) {
        return new app.room.listener.StartRoomCallback2(this, event, password);
    }

    @Override
    public com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback.ActionCallback drawerRoomCallback(com.star.cosmo.home.bean.PartyListBean.Room room, String password) {
        return new app.room.listener.GroupRoomJoinCallback(this, room, password);
    }

    /** The charm button's listener (the order room's binding has one). */
    public void setupCharmClick() {
    }

    @Override
    public void bindTitleView() {
        // The party room binds its title first; the variant's listener comes after.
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
        // The party room's onEnterRoomSuccess is not called; only the variant's onRoomReady runs.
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

    /** A gift banner's room is entered, this one left. */
    @Override
    public Function1<Integer, Unit> floatRoomSwitch(int roomId) {
        // One NavigateLambda serves every call of the returned function. The target id comes from
        // that call, and null is passed as the second argument.
        NavigateLambda navigate = new NavigateLambda(this);
        return id -> {
            navigate.invoke(id, null);
            return Unit.INSTANCE;
        };
    }

    /** The voice room's top banner: a tap goes through its own room switch (NavigateLambda). */
    @Override
    public kotlin.jvm.functions.Function11 topAnimation() {
        return new app.room.listener.FragmentTopAnimationFunction(this);
    }

    /** Leaves the room screen, staying in the room (the floating window shows it). */
    public void leaveRoom() {
        // The room is kept; only the screen is minimized.
        minimizeRoom();
    }

    /** Told after an action on a seat user's sheet (the sheet a seat's tap opens): as the party room's seat taps tell SeatUserInfoAction. */
    public static final class SeatActionCallback implements Function1<com.star.cosmo.room.bean.SeatBean, Unit> {
        private final com.star.cosmo.room.bean.SeatBean seat;

        public SeatActionCallback(com.star.cosmo.room.bean.SeatBean seat) {
            this.seat = seat;
        }

        @Override
        public Unit invoke(com.star.cosmo.room.bean.SeatBean seatBean) {
            // Builds a new SeatUserInfoAction on each call from the seat given at construction,
            // not from the argument.
            return new app.room.listener.SeatUserInfoAction(seat).invoke(seatBean);
        }
    }
}
