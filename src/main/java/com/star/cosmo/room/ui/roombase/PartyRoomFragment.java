package com.star.cosmo.room.ui.roombase;

import app.click.ActionClickListener;
import app.ui.listeners.FinishOrClickRunnable;
import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.event.RoomBannerEvent;
import com.star.cosmo.common.event.RoomEnterAnimEvent;
import com.star.cosmo.common.event.StartRoomEvent;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.bean.signalling.FloatScreen;
import com.star.cosmo.room.bean.signalling.GiftMsg;
import com.star.cosmo.room.bean.signalling.LoudSpeaker;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;
import com.lxj.xpopup.XPopup;
import com.star.cosmo.room.view.bottombar.BottomBarView;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;
import com.star.cosmo.room.view.title.LiveTitleView;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import java.util.ArrayList;
import java.util.List;

import app.gift.GiftAnimTask;
import app.gift.SvgaLoadTask;
import app.gift.GiftFloatTask;
import app.gift.RoomManager;
import base.TaskQueue;
import app.room.dialog.EndLiveDialog;
import base.BaseBindingFragment;
import app.lifecycle.FloatViewLifecycle;
import app.request.SeatActionCallback;
import app.request.VoiceRoomSortMicDialog;
import app.room.binding.RoomBinding;
import app.room.dialog.MessageListDialog;
import app.room.dialog.MicControlDialog;
import app.room.dialog.OwnerSeatDialog;
import app.room.listener.GameBannerClickListener;
import app.room.listener.SeatActionHandler;
import app.room.listener.SeatClickHandler3;
import app.room.listener.NavigateToRoomHandler;
import app.room.listener.TopAnimationFunction;
import app.room.listener.SeatListCopier;
import room.adapter.LiveSeatAdapter;
import app.room.listener.StartRoomCallback;
import app.room.listener.SeatLeaveHandler;
import app.userdata.UserDataManager;
import app.room.dialog.PayDialogFragment;
import app.room.listener.SeatUserInfoAction;
import kotlin.text.StringsKt;
import room.rank.RoomClickListener;
import app.room.listener.AdminListCoroutine;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.star.cosmo.room.ui.dialog.InputMessageDialog;
import room.message.RoomMessageFragment;
import app.room.listener.RoomWorldVisibilityLambda;
import app.room.RoomJoinHelper;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.greenrobot.eventbus.EventBus;
import sh.GiftSendEvent;
import com.star.cosmo.common.event.UpdateBalance;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function11;
import kotlin.Unit;
import symeili.top.aowu.R;
import toast.ToastUtils;
import app.gift.RoomMessageManager;
import app.room.listener.DecorationCallbackLambda;
import app.room.listener.DecorationPostLambda;
import coil.Coil;
import coil.request.ImageRequest;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.common.ktx.SvgaKt;
import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.view.avatar.AvatarLiveCenterView;
import helper.SeatHelper;
import java.util.Map;
import pe.ViewUtils;

/**
 * The party room: the title (room name, id, owner), the host seat and the seat grid, and the bottom
 * bar. It enters the voice room of the room its activity loaded, and shows the seats the voice room
 * reports through RoomManager and its view model. The room variants (RoomFragment) override the
 * title and bottom-bar wiring and the hooks.
 */
public class PartyRoomFragment extends BaseBindingFragment implements RoomBasePanel {

    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_FLAG = 0;
    public static final int TYPE = 0;

    /**
     * Always a RoomBinding, made in onCreateView; getBinding and the variants cast it.
     */
    public ViewBinding mBinding;
    /**
     * Held by the fragment, so it outlives a view rebuild and is attached again in onViewCreated.
     */
    public final LiveSeatAdapter seatAdapter = new LiveSeatAdapter();
    /** The float task's type that shows the loudspeaker banner (0, 1 and 3 are gift banners). */
    private static final int LOUDSPEAKER_BANNER = 2;
    /** The float screen's banners, shown one after another. */
    public final TaskQueue middleAnimQueue = new TaskQueue("middle");
    /** The top banners (signal 26), shown one after another. */
    public final TaskQueue topAnimQueue = new TaskQueue("top");
    /** The gift effects waiting to play; switching the effects off clears it. */
    public final TaskQueue giftEffectView = new TaskQueue("gift");
    /** The entry banners, shown one after another. */
    public final TaskQueue enterBannerQueue = new TaskQueue("enter");
    /** A room to enter once this screen is gone (switching rooms) and its entry parameter (the password), or null. */
    public Pair<Integer, String> pendingEnterRoom;
    private RoomBaseViewModel viewModel;
    /** The binding while the view is there (null once it is gone), as the party room's host seat decoration listeners read it. */
    public ViewBinding firstDecorationTarget;
    public ViewBinding secondDecorationTarget;

    @Override
    protected void inject(Object component) {
        // Nothing is field-injected: the view models come from the DI graph's factory.
    }

    /**
     * Scoped to this fragment, so each room screen has its own. The event handlers compare
     * RoomManager's roomListener against it to find the screen the room reports to.
     */
    public RoomBaseViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RoomBaseViewModel.class);
        }
        return viewModel;
    }

    /** The room screen's view model, holding the room it loaded. */
    public RoomCommonViewModel getCommonViewModel() {
        // Activity-scoped, so every call returns the same instance, which holds the room the
        // activity loaded.
        return new ViewModelProvider(requireActivity()).get(RoomCommonViewModel.class);
    }

    /** The room's view model, under the name the shared click listeners read. */
    @Override
    public RoomBaseViewModel getRoomViewModel() {
        return getViewModel();
    }

    public int getRoomId() {
        // 0 when the activity was started without the extra.
        return requireActivity().getIntent().getIntExtra("extraRoomId", 0);
    }

    public TRTCVoiceRoom getTrtcVoiceRoom() {
        return TRTCVoiceRoom.sharedInstance(requireContext());
    }

    public RoomBinding getBinding() {
        return (RoomBinding) mBinding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = RoomBinding.inflate(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RoomBinding binding = (RoomBinding) mBinding;
        binding.rvSeat.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.rvSeat.setAdapter(seatAdapter);
        seatAdapter.setOnSeatClick(new SeatClickHandler3(this));
        // The host seat's name and its avatar both lead to the same action (2).
        binding.tvHostSeat.setOnClickListener(new RoomClickListener(this, 2));
        binding.avatarLiveCenter.setOnClickListener(new RoomClickListener(this, 2));
        // Set here and cleared in onDestroyView, so a decoration listener that fires after the
        // view is gone finds null.
        firstDecorationTarget = mBinding;
        secondDecorationTarget = mBinding;
        bindTitleView();
        // The live list drawer, which nothing in the room names an opener for: the room's name opens it.
        binding.titleView.tvName.setOnClickListener(v ->
                new XPopup.Builder(requireContext()).asCustom(new ListDrawerPopupView(requireContext(), new RoomDrawerListener(PartyRoomFragment.this))).show());
        // The chat entry: the input sheet, set here where every variant gets it (RoomFragment's bindBottomBar replaces this class's).
        binding.bottomBar.findViewById(R.id.tv_input).setOnClickListener(v -> {
            InputMessageDialog dialog = new InputMessageDialog();
            // What is typed goes to the world channel exactly while the bottom bar's 世界 label
            // shows.
            dialog.world = getBinding().globalView.tvGlobal.getVisibility() == View.VISIBLE;
            dialog.show(getChildFragmentManager(), dialog.getTag());
        });
        // Runs after the chat entry is wired, so a variant's bindBottomBar can replace the bar's
        // listener without losing that entry.
        bindBottomBar();
        // The activity banners: a tap opens the game of the banner's category.
        binding.gameView.setListener(new GameBannerClickListener(this));
        binding.gameView.load(getViewLifecycleOwner(), getRoomId());
        // The room's public chat, below the seats.
        if (getChildFragmentManager().findFragmentById(R.id.fl_message) == null) {
            RoomMessageFragment messages = new RoomMessageFragment();
            messages.onTabSelected = worldTabListener();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_message, messages).commit();
        }
        RoomBaseViewModel model = getViewModel();
        // The room id is set before the observers and the room listener are wired.
        model.setRoomId(getRoomId());
        model.roomInfo.observe(getViewLifecycleOwner(), this::showRoomInfo);
        model.bigHeadSeat.observe(getViewLifecycleOwner(), this::showHostSeat);
        // The room was dissolved: the end-of-live summary, and the screen closes with it.
        model.destroyRoomResult.observe(getViewLifecycleOwner(), bean -> new EndLiveDialog(bean, text -> {
            FragmentActivity activity = getActivity();
            if (activity != null) activity.finish();
            return Unit.INSTANCE;
        }).show(getChildFragmentManager(), "endLive"));
        // Kicked out of the room, or the room is gone: the room screen closes.
        model.userRemoved.observe(getViewLifecycleOwner(), removed -> closeRoom());
        model.roomDestroyed.observe(getViewLifecycleOwner(), destroyed -> {
            // The owner's own dissolve ends in the end-of-live summary, which closes the screen.
            if (RoomManager.getInstance().isSelfOwner()) return;
            ToastUtils.show(getString(R.string.room_destroyed));
            closeRoom();
        });
        // A PK's result (signal 32) and a seat relation's (signal 20), as the room variants show them.
        model.pkResult.observe(getViewLifecycleOwner(), result -> {
            app.room.dialog.PkResultDialog dialog = new app.room.dialog.PkResultDialog();
            dialog.resultType = result.getWin();
            dialog.show(getChildFragmentManager(), "pkResult");
        });
        model.relationEnd.observe(getViewLifecycleOwner(), end ->
                new app.room.dialog.RelationResultDialog(end).show(getChildFragmentManager(), "relationResult"));
        // A PK's gift totals (the gift signal's while a PK runs): red against blue.
        model.giftMsg.observe(getViewLifecycleOwner(), gift -> ((TextView) view.findViewById(R.id.tv_pk_score)).setText(getString(R.string.room_pk_score,
                gift.getPk_red_total() != null ? gift.getPk_red_total() : 0, gift.getPk_blue_total() != null ? gift.getPk_blue_total() : 0)));
        // The float screen's banners (loudspeakers, gifts), one after another.
        model.floatScreen.observe(getViewLifecycleOwner(), this::showFloatScreen);
        // The seats are copied at once, so later changes to the reported list do not reach the
        // copy. view.post applies it on the main thread.
        model.setSeatListListener(seats -> view.post(new SeatListCopier(this, new ArrayList<>(seats))));
        // From here, the room's signals go to this screen's view model. onGiftSend and the enter
        // events check this to act only for the screen on display.
        RoomManager.getInstance().roomListener = model;
        // The room is entered here only if the activity has already loaded it.
        RoomInfoBean info = getCommonViewModel().getRoomInfo().getValue();
        if (info != null) {
            model.roomInfo.setValue(info);
            enterRoom(info);
        }
    }

    /**
     * Enters the voice room; the seats follow from the voice room's seat list. The room's admins
     * are loaded (AdminListCoroutine, also on each admin change): whether you are one of them.
     */
    public void enterRoom(RoomInfoBean info) {
        RoomManager manager = RoomManager.getInstance();
        // Set before entering, so anything the entry triggers finds the room's info.
        manager.roomInfo = info;
        // The admin list loads alongside the entry, in the view model's scope, which outlives the
        // view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AdminListCoroutine(getViewModel(), info.getRoom_id()).invoke(continuation));
        // 0 means entered, -999 means already in this room, and any other code is a failure shown
        // as a toast.
        manager.enterRoom(info.getRoom_id(), (code, msg, state) -> {
            if (code == 0) {
                // The seats asked again should none have come with the entry.
                if (getView() != null) getView().postDelayed(() -> { if (isAdded()) seatListCheck().run(); }, 1000L);
                onEnterRoomSuccess();
            } else if (code == -999) {
                // Already in this room: show the seats the voice room holds.
                getViewModel().updateSeatList(manager.seatList);
                getViewModel().updateBigHead(manager.hostSeat);
            } else {
                ToastUtils.show(msg);
            }
            return Unit.INSTANCE;
        });
    }

    private void showRoomInfo(RoomInfoBean info) {
        LiveTitleView titleView = ((RoomBinding) mBinding).titleView;
        titleView.tvName.setText(info.getRoom_name());
        // Shows room_number, falling back to room_id when it is missing.
        titleView.tvId.setText(getString(R.string.room_id, info.getRoom_number() != null ? info.getRoom_number() : String.valueOf(info.getRoom_id())));
        // The room's background picture behind the room, and the PK's totals while it is in PK mode.
        if (info.getBackground() != null && !info.getBackground().isEmpty()) {
            Coil.imageLoader(requireContext()).enqueue(new ImageRequest.Builder(requireContext()).data(info.getBackground())
                    .target((android.widget.ImageView) mBinding.getRoot().findViewById(R.id.iv_room_bg)).build());
        }
        TextView pkScore = mBinding.getRoot().findViewById(R.id.tv_pk_score);
        // model_type 2 is PK mode. In any other mode the totals are reset to 0:0 and hidden.
        if (info.getModel_type() != 2) pkScore.setText(getString(R.string.room_pk_score, 0, 0));
        pkScore.setVisibility(info.getModel_type() == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * The host seat (the centre avatar): its user's avatar and name, the mic, the voice wave while
     * speaking, the score, the countdown, and the frame and halo the user wears (through the
     * variant's decoration listeners, hostSeatDecorations); empty, the seat's placeholder.
     */
    private void showHostSeat(SeatBean seat) {
        RoomBinding binding = (RoomBinding) mBinding;
        AvatarLiveCenterView center = binding.avatarLiveCenter;
        // An empty seat also clears frameUrl, so the next user's frame is loaded even if its url
        // matches the last one.
        if (seat == null || SeatHelper.isEmpty(seat.getUserId())) {
            center.setEmptySeat();
            center.stopCountDown();
            center.frameUrl = "";
            center.setWaveVisible(false);
            center.setMuteStatus(0);
            binding.tvHostSeat.setText(getString(R.string.room_host_seat_empty));
            return;
        }
        if (seat.getUserAvatar() != null) center.loadAvatar(seat.getUserAvatar());
        String name = seat.getUserName();
        binding.tvHostSeat.setText(name != null && !name.isEmpty() ? name : getString(R.string.room_host_seat_empty));
        // A seat mute (2) wins over the user's own mute (1); 0 means open.
        center.setMuteStatus(seat.isSeatMute() ? 2 : seat.isUserMute() ? 1 : 0);
        center.setWaveVisible(seat.isTalk());
        center.setCharmHidden(seat.isOffScore());
        center.setCharm(seat.getSeatScore());
        // The countdown starts only while the end time, in epoch milliseconds, is still ahead.
        if (seat.getEndTime() > System.currentTimeMillis()) center.startCountDown(seat.getEndTime());
        if (seat.getCustomInfo() != null) {
            // The worn items are read from the seat's custom info under "UserMall".
            Map<Integer, Long> mall = ExtraFunctionKt.convertMap(seat.getCustomInfo(), "UserMall");
            for (Function1<DecorationBean.DecorationBeanItem, Unit> listener : hostSeatDecorations()) {
                RoomMessageManager.holder.getInstance().addListener(mall, listener);
            }
            // Items no longer worn are cleared on the main thread through center.post.
            RoomMessageManager.holder.getInstance().removeListener(mall, goodsType -> {
                center.post(() -> clearHostDecoration(goodsType));
                return Unit.INSTANCE;
            });
        }
    }

    /** The message tabs' listener: the bottom bar's 世界 label shows while the world tab is picked (each variant has its own). */
    public Function1<? super String, Unit> worldTabListener() {
        return new RoomWorldVisibilityLambda(this);
    }

    /** The listeners that put the host seat's worn frame and halo on (each variant has its own pair). */
    public List<Function1<DecorationBean.DecorationBeanItem, Unit>> hostSeatDecorations() {
        return CollectionsKt.listOf(new DecorationCallbackLambda(this), new DecorationPostLambda(this));
    }

    /** A worn frame (goods type 1) over the host seat's avatar, while the room's view is there. */
    public void showHostFrame(DecorationBean.DecorationBeanItem item) {
        // Only goods type 1, and only while the view exists.
        if (getView() == null || item.getGoods_type() == null || item.getGoods_type() != 1) return;
        AvatarLiveCenterView center = getBinding().avatarLiveCenter;
        String url = item.getAnimation_path() != null ? item.getAnimation_path() : "";
        // The same url is not loaded again, so an unchanged frame does not reload on every seat
        // update.
        if (!url.equals(center.frameUrl)) {
            center.frameUrl = url;
            Coil.imageLoader(requireContext()).enqueue(new ImageRequest.Builder(requireContext()).data(url).target(center.getIvFrame()).build());
        }
        ViewUtils.setVisible(center.getIvFrame(), true);
    }

    /** A worn halo (goods type 5): the host seat's voice wave, shown instead of the plain wave while the user speaks. */
    public void showHostHalo(DecorationBean.DecorationBeanItem item) {
        if (getView() == null || item.getGoods_type() == null || item.getGoods_type() != 5) return;
        AvatarLiveCenterView center = getBinding().avatarLiveCenter;
        String url = item.getAnimation_path() != null ? item.getAnimation_path() : "";
        // The same halo is not loaded again.
        if (url.equals(center.getWaveUrl())) return;
        center.setWaveUrl(url);
        SvgaKt.loadSvga(url, center.getSvgaWave());
        SeatBean seat = getViewModel().bigHeadSeat.getValue();
        // Shown only while the host is talking now.
        center.setWaveVisible(seat != null && seat.isTalk());
    }

    /** The host seat's user wears no frame (1) or halo (5) any more. */
    private void clearHostDecoration(int goodsType) {
        if (getView() == null) return;
        AvatarLiveCenterView center = getBinding().avatarLiveCenter;
        if (goodsType == 1) {
            center.frameUrl = "";
            ViewUtils.setVisible(center.getIvFrame(), false);
        } else if (goodsType == 5 && !center.getWaveUrl().isEmpty()) {
            SeatBean seat = getViewModel().bigHeadSeat.getValue();
            center.setWaveVisible(false);
            center.setWaveUrl("");
            center.getSvgaWave().stopAnimation();
            center.setWaveVisible(seat != null && seat.isTalk());
        }
    }

    /** The title's buttons: back minimises the room, the rank pill (onRankClick) opens the room's ranks, the menu icon (onMenuClick) its settings, the host's avatar their card. */
    public void bindTitleView() {
        ((RoomBinding) mBinding).titleView.listener = new LiveTitleView.OnTitleActionListener() {
            @Override
            public void onMenuClick() {
                app.room.dialog.RoomConfigActions.open(PartyRoomFragment.this);
            }

            @Override
            public void onFollowClick() {
            }

            @Override
            public void onRankClick() {
                ARouter.getInstance().build("/module_room/VoiceRoomRankActivity").withInt("extraRoomId", getRoomId()).navigation();
            }

            @Override
            public void onBackClick() {
                minimizeRoom();
            }

            @Override
            public void onAvatarClick() {
                // Handed to action 6 with no view.
                new ActionClickListener(PartyRoomFragment.this, 6).onClick(null);
            }
        };
    }

    /** The bottom bar's buttons: the gift panel, the microphone, the mic queue, the messages and minimising. */
    public void bindBottomBar() {
        ((RoomBinding) mBinding).bottomBar.listener = new BottomBarView.BottomBarListener() {
            /** The gift button: the gift panel. */
            @Override
            public void onEnterClicked() {
                showGiftDialog();
            }

            @Override
            public void onEnterSuccess() {
                // The bar's microphone button reports here, and it toggles your microphone.
                RoomManager.getInstance().toggleMicrophone();
            }

            /** The mic queue (each variant's "gift" button opens it). */
            @Override
            public void onGiftClicked() {
                VoiceRoomSortMicDialog dialog = new VoiceRoomSortMicDialog(getRoomId(), getTrtcVoiceRoom(), it -> {
                    // After the queue dialog reports back, the list of seat applications is loaded
                    // again.
                    getViewModel().getApplySeatList();
                    return Unit.INSTANCE;
                });
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }

            @Override
            public void onMicClicked() {
                // The bar's messages button reports as onMicClicked.
                MessageListDialog dialog = new MessageListDialog();
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }

            @Override
            public void onMinimizeClicked() {
                minimizeRoom();
            }

            @Override
            public void onSortMicChanged(boolean open) {
            }
        };
    }

    /** The gift panel, to the users on the seats (yourself left out). */
    public void showGiftDialog() {
        RoomInfoBean info = getViewModel().roomInfo.getValue();
        // No panel opens before the room info has loaded.
        if (info == null) {
            return;
        }
        RoomManager manager = RoomManager.getInstance();
        List<SeatBean> seats = new ArrayList<>();
        // The host seat comes first, then the grid's seats in order.
        seats.add(manager.hostSeat);
        seats.addAll(manager.seatList);
        new RoomSelectGiftDialog(requireActivity(), seats, info, RoomManager.getSelfUserId(), null, null).show();
    }

    /** Entered the voice room. */
    public void onEnterRoomSuccess() {
    }

    /** The check after entering that the seats came (SeatListChecker; the owner's room has its own). */
    public Runnable seatListCheck() {
        return new app.room.listener.SeatListChecker(this);
    }

    public void onResumeBase() {
    }

    public void onPauseBase() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeBase();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseBase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so events arrive while the view is
        // gone. The handlers check getView.
        EventBus.getDefault().register(this);
    }

    /** Going to another room (an order's room): a locked one asks its password, then this room is left. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartRoom(StartRoomEvent event) {
        if (event.getRoomId() == getRoomId()) {
            // The toast says you are already in this room.
            ToastUtils.show("你已在房间中");
            return;
        }
        RoomJoinHelper.getInstance().requestJoin(requireActivity(), event.getRoomId(), param -> {
            // An empty answer keeps you in this room. Otherwise this room is left first, and the
            // callback goes on to the new one.
            if (param.length() > 0) {
                getTrtcVoiceRoom().exitRoom(startRoomCallback(event, param));
            }
            return Unit.INSTANCE;
        });
    }

    /** A user entered with a mount: its entry animation plays over the room screen the room reports to. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEnterAnim(RoomEnterAnimEvent event) {
        String path = event.getAnimationPath();
        // Plays only on the screen the room reports to and only while its view exists; an empty
        // path plays nothing.
        if (getView() != null && RoomManager.getInstance().roomListener == getViewModel() && path != null && !path.isEmpty()) {
            startSvgaAnim(path, null);
        }
    }

    /** A user entered with an entry banner: its SVGA, with the user's name, avatar and levels, shows over the room screen the room reports to. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomBanner(RoomBannerEvent event) {
        String path = event.getAnimationPath();
        if (getView() != null && RoomManager.getInstance().roomListener == getViewModel() && path != null && !path.isEmpty()) {
            enterBannerQueue.enqueue(new SvgaLoadTask(path, ((RoomBinding) mBinding).enterSvga, event.getUserInfo(), null));
        }
    }

    /** Plays an animation file (SVGA or VAP MP4) after those before it, unless gift effects are off. */
    public void startSvgaAnim(String url, Function1<? super String, Unit> onComplete) {
        // With effects off the animation is dropped, not queued for later.
        if (!RoomManager.isGiftEffectEnabled()) return;
        RoomBinding binding = (RoomBinding) mBinding;
        giftEffectView.enqueue(new GiftAnimTask(url, binding.giftSvga, binding.giftVap, onComplete));
    }

    /**
     * A blind box sent from the gift panel (GiftSendEvent): opened once for each box, for the users
     * chosen; what it gave shows in the room as a gift, and the panel's balance follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSend(GiftSendEvent event) {
        // The panel is the room's the manager serves (the one on screen), not a room screen left behind.
        if (RoomManager.getInstance().roomListener != getViewModel()) {
            return;
        }
        // Each box is opened on its own request, and the balance is refreshed after each one.
        for (int i = 0; i < event.getCount(); i++) {
            getViewModel().raffle(1, 0, event.getBoxId(), null, event.getUsers(), raffle -> {
                EventBus.getDefault().post(new UpdateBalance());
                return Unit.INSTANCE;
            });
        }
    }

    /** Switching rooms: this room was left, the room asked for is entered now. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstDecorationTarget = null;
        secondDecorationTarget = null;
        // Effects still queued are dropped, so none plays into a view that is gone.
        giftEffectView.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Read and cleared before joining, so the pending room is joined only once. The join gets
        // no context, since this screen is ending.
        Pair<Integer, String> next = pendingEnterRoom;
        if (next != null) {
            pendingEnterRoom = null;
            RoomJoinHelper.getInstance().join(null, next.getFirst(), next.getSecond(), null);
        }
    }

    private void closeRoom() {
        closeTask().run();
    }

    /** Closes the room screen (each variant has its own). */
    public Runnable closeTask() {
        return new FinishOrClickRunnable(this, 1);
    }

    /** Once this room is left for the one an event asks for (each variant has its own). */
    public TRTCVoiceRoomCallback.ActionCallback startRoomCallback(StartRoomEvent event, String password) {
        return new StartRoomCallback(this, event, password);
    }

    /** Once this room is left for the one picked in the live-list drawer (each variant has its own). */
    public TRTCVoiceRoomCallback.ActionCallback drawerRoomCallback(com.star.cosmo.home.bean.PartyListBean.Room room, String password) {
        return new app.room.listener.PartyRoomJoinCallback(this, room, password);
    }

    /** Leaves the room screen while staying in the room: the other screens show the floating room window. */
    public void minimizeRoom() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Installed before finishing, so the floating room window shows on the screens that
            // follow.
            FloatViewLifecycle.Companion.install(activity.getApplication());
            activity.finish();
        }
    }

    /** Takes the empty seat (1-based); a seat the server has given away meanwhile is refused. */
    public void enterSeat(int seatNumber) {
        // The callback ignores the result code.
        getTrtcVoiceRoom().enterSeat(seatNumber, new SeatActionCallback(code -> Unit.INSTANCE));
    }

    /** Your own seat (1-based): its sheet, where you switch the microphone or leave the seat. */
    public void leaveSeat(int seatNumber) {
        onSelfSeatClick(seatNumber);
    }

    /** Your own seat: the owner's sheet on the host seat, else the mic-control sheet. */
    public void onSelfSeatClick(int seatNumber) {
        RoomInfoBean info = getViewModel().roomInfo.getValue();
        if (info == null) {
            return;
        }
        RoomManager manager = RoomManager.getInstance();
        // Seat 0 is the host seat; only the owner gets the owner's sheet there.
        if (manager.isSelfOwner() && seatNumber == 0) {
            OwnerSeatDialog dialog = new OwnerSeatDialog(info, manager.state.micMode, 1, new SeatActionHandler(this));
            dialog.show(getChildFragmentManager(), dialog.getTag());
        } else {
            MicControlDialog dialog = new MicControlDialog(info, manager.state.micMode, seatNumber, seatSheetListener(seatNumber));
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    }

    /** The mic-control sheet's answer for your seat (1-based): leave it, or switch the microphone (each variant has its own). */
    public Function1<String, Unit> seatSheetListener(int seatNumber) {
        return new SeatLeaveHandler(this, seatNumber);
    }

    /** Someone else's seat, for the owner or an admin: the seat's user sheet (PayDialogFragment). */
    public void onOccupiedSeatClick(SeatBean seat) {
        RoomInfoBean info = getViewModel().roomInfo.getValue();
        // The user id is parsed from its text form; a non-numeric id opens no sheet.
        Integer userId = StringsKt.toIntOrNull(String.valueOf(seat.getUserId()));
        if (info == null || userId == null) return;
        SeatBean userSeat = getViewModel().getSeatByUserId(userId);
        PayDialogFragment dialog = new PayDialogFragment(info, userId, seat.getIndex(), seat, getViewModel().isUserAdmin(userId),
                userSeat != null && userSeat.isSeatMute(), new SeatUserInfoAction(seat));
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /** A tap on a gift banner of the float screen: its room ([roomId]) is entered, this one left (unless it is this one). */
    public Function1<Integer, Unit> floatRoomSwitch(int roomId) {
        NavigateToRoomHandler navigate = new NavigateToRoomHandler(this);
        // The room entered is the id the tap reports, with no password.
        return id -> navigate.invoke(id, null);
    }

    /** The top banner's start (topAnimation): a tap on it follows its nav_to, or enters its room. */
    public Function11 topAnimation() {
        return new TopAnimationFunction(this);
    }

    /**
     * A banner of the float screen: a loudspeaker (its sender's avatar and name, once loaded) or a
     * gift (sender, receiver, gift and count) flies over the room after the banners before it;
     * a CommonFlutter (type 6) flies over the top of the room.
     */
    private void showFloatScreen(FloatScreen screen) {
        View view = getView();
        // A banner that arrives once the view is gone is dropped.
        if (view == null) return;
        FrameLayout layout = view.findViewById(R.id.ff_middle);
        LoudSpeaker loudSpeaker = screen.getLoudSpeaker();
        GiftMsg gift = screen.getGiftMsg();
        CommonFlutter flutter = screen.getCommonFlutter();
        // Checked in this order: type 6 first, then any screen with a loudspeaker, whatever its
        // type, then a type 0 gift. Other types show nothing here.
        if (screen.getType() == 6 && flutter != null) {
            topAnimation().invoke(String.valueOf(flutter.getFrom_avatar()), flutter.getFrom_id(), screen.getSub_type(), "",
                    String.valueOf(screen.getRemark()), flutter.getGoods_num(), flutter.getGoods_img(), getRoomId(), flutter.getGoods_name(), screen.getRemark(), flutter);
        } else if (loudSpeaker != null) {
            String senderId = String.valueOf(loudSpeaker.getForm_user_id());
            UserDataManager.Companion.getInstance().loadUserInfoList(CollectionsKt.listOf(senderId), users -> {
                for (TRTCVoiceRoomDef.UserInfo user : users) {
                    // Only the sender's profile is used, and only while the view still exists.
                    if (!senderId.equals(user.userId) || getView() == null) continue;
                    String content = loudSpeaker.getContent() != null ? loudSpeaker.getContent() : "";
                    middleAnimQueue.enqueue(new GiftFloatTask(String.valueOf(user.userAvatar), content, 0, String.valueOf(user.userName),
                            LOUDSPEAKER_BANNER, layout, 0, loudSpeaker.getForm_user_id(), null, null, null, null, id -> Unit.INSTANCE));
                }
                return Unit.INSTANCE;
            }, false);
        } else if (screen.getType() == 0 && gift != null) {
            // Only the first receiver's name is shown; an empty list shows "".
            String receiver = gift.getUser_seat_list().isEmpty() ? "" : gift.getUser_seat_list().get(0).getTo_nickname();
            // String.valueOf turns a missing avatar, image or nickname into the text "null".
            middleAnimQueue.enqueue(new GiftFloatTask(String.valueOf(gift.getForm_avatar()), String.valueOf(gift.getGift_img()),
                    gift.getGift_number(), String.valueOf(gift.getForm_nickname()), 0, layout, gift.getRoom_id(), gift.getForm_user_id(),
                    receiver, null, gift.getForm_nickname(), gift.getGift_name(), floatRoomSwitch(gift.getRoom_id())));
        }
    }
}
