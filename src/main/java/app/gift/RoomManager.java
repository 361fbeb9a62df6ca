/*
 * Keeps one process-wide voice room session. It is the TRTCVoiceRoom delegate, holds the local
 * user's RoomState, the host seat and the listener seats, and passes most SDK callbacks on to a
 * single SeatUpdateListener. Custom room messages are parsed from JSON and handled by business
 * type; many first load the sender's profile through UserDataManager and then post a RoomMsgEvent
 * from that callback through EventSender or EventBus. Seat lists from the SDK become SeatBeans,
 * are filled with profiles asynchronously and are published with index 0 as hostSeat and the rest
 * as seatList, while a counter drops stale answers. enterRoom resets everything before joining a
 * new room, and onError, a kick and onRoomDestroy also reset the manager.
 */
package app.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.Stickers;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.bean.UserProfileChange;
import com.star.cosmo.common.event.FootMarkEvent;
import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.NewUserBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.bean.signalling.BoxGift;
import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.bean.signalling.DataSignal;
import com.star.cosmo.room.bean.signalling.GiftMsg;
import com.star.cosmo.room.bean.signalling.LoudSpeaker;
import com.star.cosmo.room.bean.signalling.MicStatus;
import com.star.cosmo.room.bean.signalling.RemoveUser;
import com.star.cosmo.room.bean.signalling.UpdateRoom;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.tencent.mmkv.MMKV;
import com.tencent.trtc.TRTCCloudDef;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;

import base.BaseApplication;
import app.bus.EventSender;
import app.callback.EmptyCallback;
import app.common.ActiveUserRunnable;
import app.room.RoomJoinHelper;
import app.lifecycle.DialogDismissTask;
import app.lifecycle.FloatViewLifecycle;
import app.log.ValueLog;
import app.room.dialog.MuteOrNavRunnable;
import app.settings.UserInfoCallback;
import app.userdata.UserDataManager;
import app.userdata.UserInfoManager;
import toast.ToastUtils;

/**
 * 房间管理器
 */
public final class RoomManager implements TRTCVoiceRoomDelegate {

    /**
     * Mic, seat and room id of the signed-in user. reset replaces it with a new RoomState, so code
     * that must see later changes reads the field again rather than keeping an old reference.
     */
    public RoomState state;
    /**
     * Room details. isOwner and isSelfOwner return false while it is null.
     */
    public RoomInfoBean roomInfo;
    public boolean initialized;
    /**
     * Read by isAdminUser as the signed-in user's admin flag.
     */
    public boolean isEntering;
    /**
     * Listener seats only, in seat order. The host seat, at index 0 of the SDK list, is kept apart
     * in hostSeat. After a seat lookup this is a subList view of the parsed list.
     */
    public List<SeatBean> seatList;
    /**
     * Flag passed to every seat's setOffScore. A room update message sets it through
     * updateSeatScoreStatus, to true unless seat_score_status is 1.
     */
    public boolean seatScoreEnabled;
    public SeatBean hostSeat;
    /**
     * The one listener for seat, state, message and SDK callbacks. Every use checks it for null,
     * so with no listener the manager still updates its own state but tells nobody.
     */
    public SeatUpdateListener roomListener;
    /**
     * The shared TRTCVoiceRoom taken in the constructor, with this manager set as its delegate.
     */
    public final TRTCVoiceRoom voiceRoom;
    /**
     * Per-user PK scores of each team. Both are null until enterRoom, and both are replaced by
     * empty maps when a room update carries neither team's score map.
     */
    public Map<String, Integer> bluePkScores;
    public Map<String, Integer> redPkScores;
    /**
     * The SDK seat list handled last, used to skip reloading profiles when the occupants have not
     * changed. reset empties it, so the first list after a reset is always loaded.
     */
    public List<TRTCVoiceRoomDef.SeatInfo> lastSeatInfoList;
    /** Counts the seats' user lookups (and resets): only the newest lookup's answer is applied. */
    private int seatLookups;
    /**
     * Set once by SingletonHolder; volatile so that a manager created on one thread is seen fully
     * built on the others.
     */
    public static volatile RoomManager instance;

    /**
     * Entry point for the singleton; the static getInstance and the Companion both go through it.
     */
    public static final SingletonHolder holder = new SingletonHolder();
    /** The holder under the name Kotlin-style callers use, a type of its own as they name it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final RoomManager getInstance() {
            return holder.getInstance();
        }
    }

    public static RoomManager getInstance() {
        return holder.getInstance();
    }

    /**
     * Same value as getSelfUserId: 0 when no user is signed in.
     */
    public final int getLoginUserId() {
        return getSelfUserId();
    }

    /** The signed-in user, as the room's shared click listeners ask for it. */
    public static int getCurrentUserId() {
        return getSelfUserId();
    }

    /** Whether the user is an admin of this room: known for the signed-in user (isEntering, from the admin list). */
    public final boolean isAdminUser(int userId) {
        return userId == getSelfUserId() && isEntering;
    }

    public static final class SingletonHolder {

        /**
         * On the first call the manager is created inside a lock on the holder and published
         * through the volatile field; later calls read the published manager without locking.
         */
        public final RoomManager getInstance() {
            RoomManager manager = RoomManager.instance;
            if (manager == null) {
                synchronized (this) {
                    manager = new RoomManager();
                    RoomManager.instance = manager;
                }
            }

            return manager;
        }
    }

    /**
     * Builds empty state and seats, then takes the shared voice room and registers this manager as
     * its delegate, so the TRTCVoiceRoomDelegate callbacks below arrive here.
     */
    public RoomManager() {
        this.state = new RoomManager.RoomState();
        this.seatList = new ArrayList<>();
        this.hostSeat = new SeatBean();
        this.lastSeatInfoList = new ArrayList<>();
        Context context = BaseApplication.getContext();
        TRTCVoiceRoom room = TRTCVoiceRoom.sharedInstance(BaseApplication.Companion.getContext());
        this.voiceRoom = room;
        room.setDelegate(this);
    }

    /**
     * Returns 1 plus the list position for a listener seat, 0 for the host and -1 when absent;
     * listener seats are checked before the host. Example: seats holding users 7, 9 and 12 with
     * userId 9 give 2. Unlike getSeatIndexByUserId, this uses the list position, not the seat's
     * stored index.
     */
    public final int findSeatPosition(int userId) {
        SeatBean host = this.hostSeat;
        int i = 0;

        for (int size = this.seatList.size(); i < size; ++i) {
            SeatBean seat = this.seatList.get(i);
            if (Objects.equals(seat.getUserId(), String.valueOf(userId))) {
                return i + 1;
            }
        }

        return Objects.equals(host.getUserId(), String.valueOf(userId)) ? 0 : -1;
    }

    /**
     * True when the signed-in user holds any listener seat or the host seat. Ids are compared as
     * numbers, and an id that is null or not numeric counts as 0. Example: self 42 and seats "7",
     * "42" match at the second seat.
     */
    public final boolean isSelfOnSeat() {
        holder.getInstance();

        int selfUserId = getSelfUserId();
        List<SeatBean> seats = this.seatList;
        SeatBean host = this.hostSeat;
        String seatsJson = MainKt.toJson(seats);
        String hostJson = MainKt.toJson(host);
        Log.d("RoomManager", "isSelfOnSeat " + selfUserId + " | " + seatsJson + " | " + hostJson);

        boolean onSeat = false;
        for (SeatBean seat : seats) {
            String userId = seat.getUserId();
            Integer parsed;
            int value;
            if (userId != null && (parsed = StringsKt.toIntOrNull(userId)) != null) {
                value = parsed;
            } else {
                value = 0;
            }
            if (value == selfUserId) {
                onSeat = true;
                break;
            }
        }

        // Only reached when no listener seat matched; the host seat decides, and a null or
        // non-numeric host id gives false.
        if (!onSeat) {
            String hostUserId = host.getUserId();
            Integer parsed;
            return hostUserId != null && (parsed = StringsKt.toIntOrNull(hostUserId)) != null
                    && parsed.intValue() == selfUserId;
        }
        return true;
    }

    /**
     * Reads the id from the login info held by UserInfoManager; 0 when there is no login info or
     * no user info in it.
     */
    public static int getSelfUserId() {
        LoginUserInfoBean loginUser = UserInfoManager.Companion.getInstance().getLoginUserInfo();
        if (loginUser != null) {
            UserInfoBean userInfo = loginUser.getUserInfo();
            if (userInfo != null) {
                return userInfo.getUser_id();
            }
        }
        return 0;
    }

    /**
     * Kept under gift_effect in the room_map MMKV store. It is true when no value is stored or the
     * store cannot be opened.
     */
    public static boolean isGiftEffectEnabled() {
        MMKV mmkv = MMKV.mmkvWithID("room_map");
        return mmkv != null ? mmkv.decodeBool("gift_effect", true) : true;
    }

    /**
     * Writes the opposite of the current value, so the first call with nothing stored writes
     * false. It does nothing if the store cannot be opened.
     */
    public static void toggleGiftEffect() {
        MMKV mmkv = MMKV.mmkvWithID("room_map");
        if (mmkv != null) {
            mmkv.encode("gift_effect", !isGiftEffectEnabled());
        }
    }

    /**
     * Compares the room owner id with the signed-in user's id; false before roomInfo is set.
     */
    public final boolean isSelfOwner() {
        if (roomInfo == null) {
            return false;
        } else {
            return getRoomInfo().getOwner_id() == getSelfUserId();
        }
    }

    /**
     * Returns the manager to its empty state. It clears cached user info, replaces state (so
     * roomId is -1 again), the seat lists and the host seat, and turns the local mic off and mutes
     * it.
     */
    public final void reset() {
        LogUtils.i(state);
        UserDataManager.Companion.getInstance().userCache.evictAll();
        this.state = new RoomState();
        this.seatList = new ArrayList<>();
        this.lastSeatInfoList = new ArrayList<>();
        TRTCVoiceRoom room = this.voiceRoom;
        room.stopMicrophone();
        room.muteLocalAudio(true);
        this.hostSeat = new SeatBean();
        // Bumping the counter makes any seat lookup still in flight drop its answer, so seats from
        // the old room cannot come back after the reset.
        this.seatLookups++;
        // Stops the background music track only when one is selected (currentIndex above -1) and
        // the audio effect manager is available.
        MusicPlayerManager musicPlayer = MusicPlayerManager.Companion.getInstance();
        if (musicPlayer.currentIndex > -1) {
            TXAudioEffectManager effectManager = MusicPlayerManager.getAudioEffectManager2();
            if (effectManager != null) {
                effectManager.stopPlayMusic(musicPlayer.currentIndex);
            }
        }

        for (SeatBean seat : this.seatList) {
            seat.reset();
        }
    }

    /**
     * Switches the local mic between off (micMode 3) and on (micMode 2). When micStatus is 2 it
     * only shows a toast and changes nothing. Example: micMode 3 becomes 2, and the microphone is
     * started and unmuted.
     */
    public final void toggleMicrophone() {
        RoomState current = state;
        if (current.micStatus == 2) {
            ToastUtils.showToast("你已被禁麦");
            return;
        }
        int micMode = current.micMode;
        TRTCVoiceRoom room = this.voiceRoom;
        if (micMode == 3) {
            current.micMode = 2;
            room.startMicrophone();
            room.muteLocalAudio(false);
        } else {
            current.micMode = 3;
            room.stopMicrophone();
            room.muteLocalAudio(true);
        }

        // The listener is told after micMode changes, so it sees the new mode.
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onRoomStateChanged(this.state);
        }

        // A MuteOrNavRunnable runs one second later. new Handler() binds to the calling thread's
        // Looper, so this must be called on a thread that has one, normally the main thread.
        new Handler().postDelayed(new MuteOrNavRunnable(this, 1), 1000L);
    }

    /**
     * Joins roomId through the voice room, or reports that it is already joined. roomBlock gets a
     * code, a message and the room state. For the same room it is called at once with -999 and
     * "sameRoom"; otherwise EnterRoomCallback is responsible for calling it when the SDK answers.
     */
    public final void enterRoom(int roomId,
                                Function3<? super Integer, ? super String, ? super RoomState, Unit> roomBlock) {
        LogUtils.i(roomId);
        LogUtils.i(roomId, MainKt.toJson(state));
        if (roomId == this.state.roomId) {
            // Same room: a RoomDelayedTask is posted 100 ms later, and there is no reset and no
            // SDK join.
            new Handler().postDelayed(new RoomDelayedTask(this), 100L);
            roomBlock.invoke(-999, "sameRoom", this.state);
        } else {
            // reset must run before roomId is stored, because it replaces state with a new
            // RoomState whose roomId is -1.
            this.reset();
            this.redPkScores = new LinkedHashMap<>();
            this.bluePkScores = new LinkedHashMap<>();
            LogUtils.i(roomId);
            this.state.roomId = roomId;
            // The id is saved under last_room_id in the room_map MMKV store before the join is
            // attempted, so it stays saved even if joining fails.
            MMKV mmkv = MMKV.mmkvWithID("room_map");
            if (mmkv != null) {
                mmkv.encode("last_room_id", roomId);
            }
            LogUtils.d("enterTRTCRoom : " + roomId);
            EnterRoomCallback callback = new EnterRoomCallback(this, roomBlock);
            this.voiceRoom.enterRoom(roomId, callback);
        }
    }

    /**
     * Marks the signed-in user as seated (seatStatus 1) and asks the TRTC service to switch to the
     * anchor role. It does nothing when the user is already seated, so repeated seat events switch
     * only once.
     */
    public final void switchToAnchor2() {
        RoomState current = state;
        if (current.seatStatus != 1) {
            current.seatStatus = 1;
            LogUtils.d("userOnSeat ",
                    String.valueOf(current != null ? MainKt.toJson(current) : null));
            this.voiceRoom.getVoiceRoomTRTCService().switchToAnchor(new EmptyCallback());
            SeatUpdateListener listener = this.roomListener;
            if (listener != null) {
                listener.onRoomStateChanged(this.state);
            }
        }
    }

    /**
     * Same check as isSelfOwner, for any user id; false before roomInfo is set.
     */
    public final boolean isOwner(int userId) {
        if (roomInfo == null) {
            return false;
        } else {
            return getRoomInfo().getOwner_id() == userId;
        }
    }

    @Override
    public final void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.d(" " + userInfo);
        if ((userInfo != null ? userInfo.userId : null) != null
                && !Objects.equals(userInfo.userId, String.valueOf(getSelfUserId()))) {
            List userIds = CollectionsKt.listOf(userInfo.userId);
            RoomManager.AudienceEnterHandler handler = new RoomManager.AudienceEnterHandler(userInfo, userIds, this);
            UserDataManager.Companion.getInstance().loadUserInfoList(userIds, handler, true);
        }

        SeatUpdateListener listener = roomListener;
        if (listener != null) {
            listener.onAudienceEnter(userInfo);
        }

        // An ActiveUserRunnable runs on the main looper 500 ms after every enter, the signed-in
        // user's own included.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ActiveUserRunnable(this, 2), 500L);
    }

    /**
     * 通过远程用户Id获取房间中的麦位Index
     * <p>
     * Get the seat index of a remote user in a room by their remote user ID
     *
     * @param userId 远程用户ID
     */
    public final int getSeatIndexByUserId(String userId) {
        // The host is checked first and gives 0. A listener seat gives its stored index, not its
        // list position, and no match gives -1.
        if (Objects.equals(hostSeat.getUserId(), userId)) {
            return 0;
        }

        SeatBean seatBean = null;
        for (SeatBean seat : seatList) {
            if (Objects.equals(seat.getUserId(), userId)) {
                seatBean = seat;
                break;
            }
        }
        return seatBean != null ? seatBean.getIndex() : -1;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        LogUtils.d("onError ", errorMsg, errorCode);
        if (errorCode == -1317) {
            return;
        }
        SeatUpdateListener listener = roomListener;
        if (listener != null) {
            listener.onError(errorCode, errorMsg);
        }

        // The exit result is not needed here, so IgnoreStringAction is the callback.
        RoomJoinHelper.holder.getInstance().exitRoom(IgnoreStringAction.INSTANCE, false);

        this.reset();
        // The same teardown as RoomExitAction: stop the floating view's activity callbacks,
        // dismiss its dialog on the UI thread and forget the activities it showed. The static
        // instance is cleared even when none existed.
        FloatViewLifecycle floatView = FloatViewLifecycle.instance;
        if (floatView != null) {
            floatView.application.unregisterActivityLifecycleCallbacks(floatView);
            ThreadUtils.runOnUiThread(new DialogDismissTask());
            floatView.shownActivities.clear();
        }

        FloatViewLifecycle.instance = null;
    }

    @Override
    public final void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.d("onAnchorEnterSeat", index + " " + userInfo);
        boolean isSelf = false;
        if (userInfo != null) {
            String userId = userInfo.userId;
            if (userId != null && Integer.parseInt(userId) == getSelfUserId()) {
                isSelf = true;
            }
        }

        if (isSelf) {
            // When the mic mode is off (3), the mic stays stopped and muted after taking the seat;
            // after that the role switches to anchor.
            if (state.micMode == 3) {
                TRTCVoiceRoom room = this.voiceRoom;
                room.stopMicrophone();
                room.muteLocalAudio(true);
            }

            this.switchToAnchor2();
            SeatUpdateListener listener = this.roomListener;
            if (listener != null) {
                listener.onRoomStateChanged(this.state);
            }
        }
    }

    @Override
    public final void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.d("onAnchorLeaveSeat", index + " " + userInfo);
        boolean isSelf = true;
        String userId;
        if (userInfo == null || (userId = userInfo.userId) == null || Integer.parseInt(userId) != getSelfUserId()) {
            isSelf = false;
        }

        if (isSelf) {
            RoomState current = state;
            if (current.seatStatus != 0) {
                current.seatStatus = 0;
                SeatUpdateListener listener = roomListener;
                if (listener != null) {
                    listener.onRoomStateChanged(current);
                }
            }
        }
    }

    @Override
    public final void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.d(" " + userInfo);
        SeatUpdateListener listener = roomListener;
        if (listener != null) {
            listener.onAudienceExit(userInfo);
        }
    }

    @Override
    public final void onRecvRoomCustomMsg(String msg, String cmd, TRTCVoiceRoomDef.UserInfo userInfo) {
        try {
            LogUtils.d("onRecvRoomCustomMsg", msg, cmd);

            JSONObject msgJson = new JSONObject(msg);
            int type = msgJson.getInt("business_type");
            int subType = msgJson.getInt("type");
            String data = msgJson.getString("data");
            // Most cases read their payload from the signal's attach string; type 200 parses data
            // itself as the sticker. Unknown business types only reach the listener.
            DataSignal signal = GsonUtils.fromJson(data, DataSignal.class);

            SeatUpdateListener listener = roomListener;
            if (listener != null) {
                listener.onMsgReceived(type, subType, signal, userInfo);
            }

            switch (type) {
                case 200: { //表情
                    Stickers.Sticker sticker = GsonUtils.fromJson(data, Stickers.Sticker.class);
                    //加载用户信息，成功后发出事件
                    boolean hasUser;
                    if (userInfo != null) {
                        String userId = userInfo.userId;
                        hasUser = userId != null && userId.length() > 0;
                    } else {
                        hasUser = false;
                    }

                    // A sender with a null or empty id has no profile to load, so the sticker is
                    // dropped with no event.
                    if (!hasUser) {
                        return;
                    }

                    List<String> userIds = new ArrayList<>();
                    userIds.add(userInfo.userId);

                    UserDataManager userDataManager = UserDataManager.Companion.getInstance();
                    RoomManager.StickerHandler handler = new RoomManager.StickerHandler(userInfo, sticker);
                    userDataManager.loadUserInfoList(userIds, handler, false);
                    break;
                }
                case 10: { //大喇叭消息
                    // Types 10 and 11 differ only in the handler: 10 uses LoudSpeakerSelfHandler
                    // and 11 uses LoudSpeakerHandler, which post the same loudspeaker event with
                    // the boolean argument false or true.
                    LoudSpeaker loudSpeaker = GsonUtils.fromJson(signal.getAttach(), LoudSpeaker.class);
                    List<String> userIds = new ArrayList<>();
                    userIds.add(String.valueOf(loudSpeaker.getForm_user_id()));
                    UserDataManager.Companion.getInstance().loadUserInfoList(userIds,
                            new RoomManager.LoudSpeakerSelfHandler(loudSpeaker), false);
                    break;
                }
                case 11: { //大喇叭消息
                    LoudSpeaker loudSpeaker = GsonUtils.fromJson(signal.getAttach(), LoudSpeaker.class);
                    List<String> userIds = new ArrayList<>();
                    userIds.add(String.valueOf(loudSpeaker.getForm_user_id()));
                    UserDataManager.Companion.getInstance().loadUserInfoList(userIds,
                            new RoomManager.LoudSpeakerHandler(loudSpeaker), false);
                    break;
                }
                case 1: { //房间信息更新
                    UpdateRoom updateRoom = GsonUtils.fromJson(signal.getAttach(), UpdateRoom.class);
                    // When the update carries neither PK score map, the local maps are reset to
                    // empty. If either map is present, both are left as they are.
                    if (updateRoom.getRed_user_pk_score_map() == null && updateRoom.getBlue_user_pk_score_map() == null) {
                        this.redPkScores = new LinkedHashMap<>();
                        this.bluePkScores = new LinkedHashMap<>();
                    }

                    // offScore is true unless seat_score_status is 1, and seats are updated only
                    // when it differs from the stored flag. Example: status 0 while the flag is
                    // false gives offScore true, so updateSeatScoreStatus(true) runs.
                    boolean offScore = updateRoom.getSeat_score_status() != 1;
                    if (offScore != this.seatScoreEnabled) {
                        this.updateSeatScoreStatus(offScore);
                    }

                    // A changed notice is stored on roomInfo and posted as a type 3 RoomMsgEvent;
                    // an unchanged notice posts nothing.
                    if (!Objects.equals(this.getRoomInfo().getNotice(), updateRoom.getNotice())) {
                        this.getRoomInfo().setNotice(updateRoom.getNotice());
                        RoomMsgEvent event = new RoomMsgEvent(updateRoom.getNotice(), 3, null, null, null, null, null,
                                null, 0, null, false, 0, 0);
                        EventBus.getDefault().post(event);
                    }
                    break;
                }
                case 6: { //踢出房间
                    // Kicks aimed at other users are ignored. The kicked user gets a toast, a
                    // reset and a room exit through RoomExitAction, which also tears down the
                    // floating view.
                    RemoveUser kickUser = GsonUtils.fromJson(signal.getAttach(), RemoveUser.class);
                    //被踢的是自己时重置并退出房间
                    if (getSelfUserId() == kickUser.getTo_user_id()) {
                        ToastUtils.showToast("你被房主踢出房间");
                        reset();
                        RoomJoinHelper.holder.getInstance().exitRoom(RoomExitAction.INSTANCE, false);
                    }
                    break;
                }
                case 9: { //礼物消息
                    // Gifts with an empty name or a gift_id of 0 or less are ignored.
                    GiftMsg giftMsg = GsonUtils.fromJson(signal.getAttach(), GiftMsg.class);

                    boolean isNotNullGift = giftMsg.getGift_name().length() != 0;
                    if (isNotNullGift && giftMsg.getGift_id() > 0) {
                        // A sender built from the message's own fields is held in a Ref, so
                        // GiftMsgHandler can swap in the loaded profile for the same user.
                        Ref.ObjectRef<TRTCVoiceRoomDef.UserInfo> senderRef = new Ref.ObjectRef<>();
                        TRTCVoiceRoomDef.UserInfo sender = new TRTCVoiceRoomDef.UserInfo();
                        senderRef.element = sender;
                        sender.userId = String.valueOf(giftMsg.getForm_user_id());
                        senderRef.element.userName = giftMsg.getForm_nickname();
                        senderRef.element.userAvatar = giftMsg.getForm_avatar();
                        List userIds = CollectionsKt.listOf(senderRef.element.userId);

                        RoomManager.GiftMsgHandler handler =
                                new RoomManager.GiftMsgHandler(senderRef, giftMsg, signal, subType);
                        UserDataManager.Companion.getInstance().loadUserInfoList(userIds, handler, false);
                    }
                    break;
                }
                case 15: { //麦位静音状态
                    // mike_status 2 counts as muted. Every listener seat held by to_user_id gets
                    // that flag, and the listener gets the whole list even when no seat matched.
                    MicStatus micStatus = GsonUtils.fromJson(signal.getAttach(), MicStatus.class);
                    Boolean muted = micStatus.getMike_status() == 2;
                    int toUserId = micStatus.getTo_user_id();
                    List<SeatBean> seats = this.seatList;

                    for (int i = 0; i < seats.size(); ++i) {
                        if (Objects.equals(seats.get(i).getUserId(), String.valueOf(toUserId)) && muted != null) {
                            seats.get(i).setSeatMute(muted);
                        }
                    }

                    this.seatList = seats;
                    SeatUpdateListener seatListener = this.roomListener;
                    if (seatListener != null) {
                        seatListener.onSeatListUpdated(seats);
                    }

                    Log.i("oooooo", "updateSeatList");
                    // If the target is the signed-in user, micStatus is copied into state. Status
                    // 2 also forces the mic off (micMode 3), and toggleMicrophone refuses to
                    // change it while the status stays 2.
                    if (micStatus.getTo_user_id() == getSelfUserId()) {
                        this.state.micStatus = micStatus.getMike_status();
                        if (this.state.micStatus == 2) {
                            TRTCVoiceRoom room = this.voiceRoom;
                            room.stopMicrophone();
                            room.muteLocalAudio(true);
                            this.state.micMode = 3;
                        }

                        SeatUpdateListener stateListener = this.roomListener;
                        if (stateListener != null) {
                            stateListener.onRoomStateChanged(this.state);
                        }
                    }
                    break;
                }
                case 24: { //用户资料变更
                    // Applies a profile change to the cached user info of the sender and then to
                    // that user's seat. When the sender is not in the user cache, the message has
                    // no effect.
                    UserProfileChange change = GsonUtils.fromJson(signal.getAttach(), UserProfileChange.class);
                    UserDataManager userDataManager = UserDataManager.Companion.getInstance();
                    String fromUserId = String.valueOf(signal.getFromId());

                    // Copies name, avatar, score flag and custom info from the changed user info
                    // onto the host seat or the matching listener seat, then tells the listener. A
                    // user on no seat changes nothing.
                    final class ProfileChangeHandler extends Lambda implements Function1 {
                        ProfileChangeHandler() {
                            super(1);
                        }

                        @Override
                        public final Object invoke(Object result) {
                            TRTCVoiceRoomDef.UserInfo changedInfo = (TRTCVoiceRoomDef.UserInfo) result;
                            String changedUserId = String.valueOf(signal.getFromId());
                            // getSeatIndexByUserId gives 0 for the host, a positive index for a
                            // listener seat (found again below by user id) and -1 for no seat.
                            int seatIndex = getSeatIndexByUserId(changedUserId);
                            if (seatIndex == 0) {
                                SeatBean host = hostSeat;
                                host.setUserName(changedInfo.userName);
                                host.setUserAvatar(changedInfo.userAvatar);
                                host.setOffScore(seatScoreEnabled);
                                applyCustomInfo(changedInfo, host);
                                hostSeat = host;
                                SeatUpdateListener hostListener = roomListener;
                                if (hostListener != null) {
                                    hostListener.onHostSeatUpdated(host);
                                }
                            } else if (seatIndex > 0) {
                                int size = seatList.size();
                                for (int i = 0; i < size; i++) {
                                    if (Objects.equals(seatList.get(i).getUserId(), changedUserId)) {
                                        List<SeatBean> seats = seatList;
                                        SeatBean seat = seats.get(i);
                                        seat.setUserName(changedInfo.userName);
                                        seat.setUserAvatar(changedInfo.userAvatar);
                                        seat.setOffScore(seatScoreEnabled);
                                        applyCustomInfo(changedInfo, seat);
                                        seats.set(i, seat);
                                        SeatUpdateListener seatListener = roomListener;
                                        if (seatListener != null) {
                                            seatListener.onSeatListUpdated(seatList);
                                        }
                                        break;
                                    }
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }

                    ProfileChangeHandler handler = new ProfileChangeHandler();
                    MutableLiveData liveData = new MutableLiveData<>();
                    LruCache userCache = userDataManager.userCache;
                    // Only users already in the LruCache are updated; the changed object is
                    // written back to the cache at the end.
                    TRTCVoiceRoomDef.UserInfo cachedInfo = (TRTCVoiceRoomDef.UserInfo) userCache.get(fromUserId);
                    if (cachedInfo != null) {
                        // enter_room_hide is stored as a JSON profile under the key
                        // enter_room_status in UTF-8 bytes; a negative value leaves the profile
                        // untouched.
                        if (change.getEnter_room_hide() >= 0) {
                            JSONObject profileJson = new JSONObject();
                            profileJson.put("enter_room_status", change.getEnter_room_hide());
                            String profile = profileJson.toString();
                            byte[] bytes = profile.getBytes(Charsets.UTF_8);
                            cachedInfo.customInfo.put("profile", bytes);
                            ValueLog.log("enter_room_hide has data: ", change.getEnter_room_hide(), "UserDataManager");
                        }
                        if (ExtraFunctionKt.isNotNullOrNotEmpty(change.getUser_name())) {
                            cachedInfo.userName = change.getUser_name();
                            ValueLog.log("user_name has data: ", change.getUser_name(),
                                    "UserDataManager");
                        }
                        // A new live level also sets IsActive to the current Unix time in seconds
                        // plus 3600. Example: currentTimeMillis 5,000 gives 5 + 3600 = 3605.
                        if (ExtraFunctionKt.isNotNullOrNotEmpty(change.getLive_level())) {
                            String liveLevel = change.getLive_level();
                            Charset utf8 = Charsets.UTF_8;
                            byte[] bytes = liveLevel.getBytes(utf8);
                            cachedInfo.customInfo.put("level", bytes);
                            byte[] activeBytes = String.valueOf(System.currentTimeMillis() / 1000 + 3600)
                                    .getBytes(utf8);
                            cachedInfo.customInfo.put("IsActive", activeBytes);
                            ValueLog.log("live_level has data: ", change.getLive_level(),
                                    "UserDataManager");
                        }
                        if (ExtraFunctionKt.isNotNullOrNotEmpty(change.getUser_level())) {
                            // user_level must be numeric or parseInt throws. UserAct gets the same
                            // timestamp one hour ahead as IsActive.
                            cachedInfo.userLevel = Integer.parseInt(change.getUser_level());
                            byte[] bytes = String.valueOf(System.currentTimeMillis() / 1000 + 3600)
                                    .getBytes(Charsets.UTF_8);
                            cachedInfo.customInfo.put("UserAct", bytes);
                            ValueLog.log("user_level has data: ", change.getUser_level(),
                                    "UserDataManager");
                        }
                        if (ExtraFunctionKt.isNotNullOrNotEmpty(change.getUser_avatar())) {
                            cachedInfo.userAvatar = change.getUser_avatar();
                            ValueLog.log("live_level has data: ", change.getUser_avatar(),
                                    "UserDataManager");
                        }
                        // An empty mall map stores an empty JSON object under UserMall; otherwise
                        // the raw user_mall string is stored.
                        if (change.getUserMallMap() != null) {
                            Map<String, Long> userMallMap = change.getUserMallMap();
                            if (userMallMap.isEmpty()) {
                                byte[] bytes = MainKt.toJson(new HashMap<>()).getBytes(Charsets.UTF_8);
                                cachedInfo.customInfo.put("UserMall", bytes);
                            } else {
                                byte[] bytes = change.getUser_mall().getBytes(Charsets.UTF_8);
                                cachedInfo.customInfo.put("UserMall", bytes);
                            }
                            ValueLog.log("user_mall has data: ",
                                    MainKt.toJson(change.getUser_mall()), "UserDataManager");
                        }
                        // The user list held by userListData is changed in place at the sender's
                        // position. When it holds no value, a new local list is searched instead
                        // and nothing shared changes.
                        List<TRTCVoiceRoomDef.UserInfo> users = userDataManager.userListData.getValue();
                        if (users == null) {
                            users = new ArrayList<>();
                        }
                        int size = users.size();
                        for (int i = 0; i < size; i++) {
                            if (Objects.equals(users.get(i).userId, fromUserId)) {
                                users.set(i, cachedInfo);
                                break;
                            }
                        }
                        // handler.invoke runs at once on this thread, so the seats are updated
                        // before the cache put below.
                        liveData.setValue(cachedInfo);
                        handler.invoke(cachedInfo);
                        userCache.put(fromUserId, cachedInfo);
                        // Returning here ends handling; the break below is reached only when the
                        // sender was not cached.
                        return;
                    }
                    break;
                }
                case 26: { //CommonFlutter 消息
                    // subType 1 marks a blue message. A null attach gives roomChatNotify 0, which
                    // CommonFlutterHandler never posts.
                    int fromUserId = signal.getFromId();
                    CommonFlutter attach = GsonUtils.fromJson(signal.getAttach(), CommonFlutter.class);
                    int roomChatNotify = attach != null ? attach.getRoom_chat_notify() : 0;
                    boolean isBlueMsg = subType == 1;

                    List userIdList = CollectionsKt.listOf(String.valueOf(fromUserId));
                    UserDataManager.Companion.getInstance().loadUserInfoList(userIdList,
                            new RoomManager.CommonFlutterHandler(fromUserId, isBlueMsg, roomChatNotify, attach), false);
                    break;
                }
                case 31: { //宝箱礼物
                    // The box gift's first gift fills the event, and first throws
                    // NoSuchElementException when the gift list is empty.
                    BoxGift boxGift = GsonUtils.fromJson(signal.getAttach(), BoxGift.class);
                    BoxGift.BoxEvent.Gift firstGift = CollectionsKt.first(boxGift.getBox_event().getGiftList());

                    // The sender userInfo is overwritten in place with the box gift's nickname,
                    // avatar and user id, so the object the listener got above changes too.
                    if (userInfo != null) {
                        userInfo.userName = boxGift.getNickname();
                    }
                    if (userInfo != null) {
                        userInfo.userAvatar = boxGift.getAvatar();
                    }
                    if (userInfo != null) {
                        userInfo.userId = String.valueOf(boxGift.getUser_id());
                    }
                    // Posted straight to EventBus as a type 11 event with a count of 1, without
                    // loading a profile.
                    RoomMsgEvent event = new RoomMsgEvent(boxGift.getNickname(),
                            11,
                            firstGift.getGift_img(),
                            Integer.valueOf(1),
                            userInfo,
                            firstGift.getName(),
                            Integer.valueOf(firstGift.getGift_diamond()),
                            signal.getRemark(),
                            signal.getSub_type(),
                            String.valueOf(boxGift.getUser_id()),
                            true, boxGift.getRoom_id(), signal.getSub_type());

                    EventBus.getDefault().post(event);
                    break;
                }
                case 35: { //欢迎新用户
                    // The new-user payload is posted to EventBus as it is.
                    NewUserBean.NewUser newUser = GsonUtils.fromJson(signal.getAttach(), NewUserBean.NewUser.class);
                    EventBus.getDefault().post(newUser);
                    break;
                }
                case 101: { //宝箱礼物，需拉取送礼人资料
                    BoxGift boxGift = GsonUtils.fromJson(signal.getAttach(), BoxGift.class);
                    List<BoxGift.BoxEvent.Gift> giftList = boxGift.getBox_event().getGiftList();
                    // Gifts are keyed by id so that BoxGiftHandler can find the image, price and
                    // notify settings for each recipient's gift content.
                    LinkedHashMap giftMap = new LinkedHashMap<>();
                    for (BoxGift.BoxEvent.Gift gift : giftList) {
                        giftMap.put(gift.getId(), gift);
                    }
                    List userIds = CollectionsKt.listOf(String.valueOf(boxGift.getUser_id()));
                    RoomManager.BoxGiftHandler handler =
                            new RoomManager.BoxGiftHandler(userIds, boxGift, giftMap, signal, subType);
                    // Unlike the other cases, the sender is looked up through the voice room's
                    // getUserInfoList wrapped in UserInfoCallback, and BoxGiftHandler expects a
                    // map keyed by user id as its result.
                    this.voiceRoom.getUserInfoList(userIds, new UserInfoCallback(handler));
                    break;
                }
                default:
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.d("onRecvRoomTextMsg", message);
        String senderId = userInfo != null ? userInfo.userId : null;
        String userId = senderId != null ? senderId : "";
        List userList = CollectionsKt.listOf(userId);

        UserDataManager.Companion.getInstance().loadUserInfoList(userList,
                new RoomManager.TextMsgHandler(userId, message, this), false);
    }

    @Override
    public final void onRoomDestroy(String roomId) {
        LogUtils.d("onRoomDestroy ");
        RoomJoinHelper.holder.getInstance().exitRoom(RoomDestroyLogAction.INSTANCE, true);
        FloatViewLifecycle floatView = FloatViewLifecycle.instance;
        if (floatView != null) {
            floatView.application.unregisterActivityLifecycleCallbacks(floatView);
            ThreadUtils.runOnUiThread(new DialogDismissTask());
            floatView.shownActivities.clear();
        }

        FloatViewLifecycle.instance = null;
        this.reset();
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onRoomDestroy(roomId);
        }
    }

    @Override
    public final void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {
        LogUtils.d("{" + roomInfo + "}");
        int roomId = roomInfo.roomId;
        String roomName = roomInfo.roomName;
        String coverUrl = roomInfo.coverUrl;
        EventSender.send(new FootMarkEvent(roomId, roomName, coverUrl, false));
    }

    @Override
    public final void onWarning(int errorCode, String errorMsg) {
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onWarning(errorCode, errorMsg);
        }
    }

    @Override
    public final void onDebugLog(String log) {
        LogUtils.d("onDebugLog ");
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onDebugLog(log);
        }
    }

    @Override
    public final void onSeatClose(int seatIndex, boolean isClose) {
        LogUtils.d(seatIndex + " " + isClose);
        SeatUpdateListener listener = roomListener;
        if (listener != null) {
            listener.onSeatClose(seatIndex, isClose);
        }
    }

    @Override
    public final void onSeatMute(int index, boolean mute) {
        LogUtils.d(index + " " + mute);
        SeatUpdateListener listener = roomListener;
        if (listener != null) {
            listener.onSeatMute(index, mute);
        }
    }

    @Override
    public final void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        LogUtils.d("onSeatListChange "
                + (seatInfoList != null ? MainKt.toJson(seatInfoList) : null));
        handleSeatInfoList(seatInfoList);
    }

    @Override
    public final void getSeatInfoList(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.getSeatInfoList(seatInfoList);
        }

        handleSeatInfoList(seatInfoList);
    }

    /**
     * Invitation callbacks are passed to the listener unchanged and change no state here.
     */
    @Override
    public final void onInviteeAccepted(String invitationId, String inviteeId) {
        LogUtils.d("onInviteeAccepted", invitationId, inviteeId);
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onInviteeAccepted(invitationId, inviteeId);
        }
    }

    @Override
    public final void onInviteeRejected(String invitationId, String inviteeId) {
        LogUtils.d("onInviteeRejected", invitationId, inviteeId);
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onInviteeRejected(invitationId, inviteeId);
        }
    }

    @Override
    public final void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onReceiveNewInvitation(id, inviter, cmd, content);
        }
    }

    @Override
    public final void onInvitationCancelled(String id, String String) {
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onInvitationCancelled(id, String);
        }
    }

    @Override
    public final void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> volumeList, int totalVolume) {
        SeatUpdateListener listener = this.roomListener;
        if (listener != null) {
            listener.onVolumeUpdated(volumeList);
        }
    }

    @Override
    public final void onUserMicrophoneMute(String userId, boolean mute) {
        LogUtils.d("UserMicrophoneMute " + userId + " " + mute);
        if (Objects.equals(userId, String.valueOf(getSelfUserId()))) {
            return;
        }
        new Handler().postDelayed(new MicMuteRunnable(this, userId, mute), 1000L);
    }

    /**
     * Turns an SDK seat list into SeatBeans, loads the occupants' profiles and publishes index 0
     * as hostSeat and the rest as seatList. A null list is ignored, an empty one changes nothing,
     * and a list whose user ids match the previous one position by position is not loaded again.
     */
    public final void handleSeatInfoList(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        ValueLog.log("seatListChange ",
                seatInfoList != null ? MainKt.toJson(seatInfoList) : null, "RoomManager");
        if (seatInfoList == null) {
            return;
        }
        List<String> ids = new ArrayList<>();
        final List<SeatBean> seatBeanList = new ArrayList<>();
        int size = seatInfoList.size();

        for (int index = 0; index < size; ++index) {
            TRTCVoiceRoomDef.SeatInfo seatInfoBean = seatInfoList.get(index);
            if (!TextUtils.isEmpty(seatInfoBean.userId)) {
                ids.add(seatInfoBean.userId);
            }

            // Every seat, empty or not, is converted with its position, so list positions match
            // the SDK's.
            seatBeanList.add(SeatBean.Companion.convert(seatInfoBean, index));
        }

        ValueLog.log("newSeatList ", MainKt.toJson(seatBeanList), "RoomManager");
        // An empty SDK list changes nothing, not even lastSeatInfoList.
        if (!seatInfoList.isEmpty()) {
            Log.d("RoomManager", "lastSeatInfoList " + MainKt.toJson(lastSeatInfoList) + ", newSeatInfoList "
                    + MainKt.toJson(seatInfoList));

            boolean isSame = false;
            // Only user ids are compared, by position; a different size or an empty previous list
            // counts as changed. Example: previous ids 5, "", 8 and new ids 5, "", 8 skip the
            // reload even if other seat fields changed.
            if (!lastSeatInfoList.isEmpty() && lastSeatInfoList.size() == seatInfoList.size()) {
                isSame = true;
                int lastSize = lastSeatInfoList.size();
                for (int i = 0; i < lastSize; ++i) {
                    String last = lastSeatInfoList.get(i).userId;
                    String current = seatInfoList.get(i).userId;

                    if (!Objects.equals(last, current)) {
                        Log.d("RoomManager", "last userId " + last + ", new userId " + current);
                        isSame = false;
                        break;
                    }
                }
            }

            // Stored whether or not it changed, so the next call compares with this list.
            lastSeatInfoList = seatInfoList;

            if (!isSame) {
                // Only seats with a non-empty user id are looked up.
                List<TRTCVoiceRoomDef.SeatInfo> occupiedSeats = new ArrayList<>();
                for (TRTCVoiceRoomDef.SeatInfo seatInfo : seatInfoList) {
                    String userId = seatInfo.userId;
                    if (userId != null && userId.length() > 0) {
                        occupiedSeats.add(seatInfo);
                    }
                }

                List<String> userIdList = new ArrayList<>(occupiedSeats.size());
                for (TRTCVoiceRoomDef.SeatInfo seatInfo : occupiedSeats) {
                    userIdList.add(seatInfo.userId);
                }

                // Each lookup takes the next counter value; the callback compares it with the
                // counter when the answer arrives.
                final int lookup = ++seatLookups;
                // Receives the loaded profiles, fills each seat's name, avatar, score flag and
                // custom info, and publishes the seats and the host to the listener.
                final class SeatUserInfoCallback extends Lambda implements Function1 {
                    SeatUserInfoCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object result) {
                        // A newer seat list's lookup was started (or the room left): this answer is stale.
                        if (lookup != seatLookups) {
                            return Unit.INSTANCE;
                        }
                        List list = (List) result;
                        // Profiles are keyed by user id; a seat whose user is missing from the
                        // answer keeps only the data converted from the SDK.
                        LinkedHashMap<String, TRTCVoiceRoomDef.UserInfo> userInfoMap = new LinkedHashMap<>();
                        for (TRTCVoiceRoomDef.UserInfo userInfo : (List<TRTCVoiceRoomDef.UserInfo>) list) {
                            userInfoMap.put(userInfo.userId, userInfo);
                        }

                        List<SeatBean> parsedSeatList = seatBeanList;
                        Log.d("RoomManager", "parseSeatInfoList " + MainKt.toJson(parsedSeatList) + " "
                                + MainKt.toJson(userInfoMap));
                        int count = parsedSeatList.size();
                        for (int i = 0; i < count; i++) {
                            SeatBean seatBean = parsedSeatList.get(i);
                            // An empty host seat replaces hostSeat right away. An occupied host
                            // seat replaces it only when its profile was found, so an occupied
                            // host with no profile in the answer leaves the previous hostSeat in
                            // place.
                            if (i == 0) {
                                String seatUserId = seatBean.getUserId();
                                if (seatUserId == null || seatUserId.length() == 0) {
                                    ValueLog.log("parseSeatInfoList userInfo userId empty ",
                                            MainKt.toJson(seatBean), "RoomManager");
                                    hostSeat = seatBean;
                                }
                            }
                            TRTCVoiceRoomDef.UserInfo seatUser = userInfoMap.get(seatBean.getUserId());
                            if (seatUser != null) {
                                ValueLog.log("parseSeatInfoList userInfo ", MainKt.toJson(seatUser),
                                        "RoomManager");
                                if (i == 0) {
                                    seatBean.setUserName(seatUser.userName);
                                    seatBean.setUserAvatar(seatUser.userAvatar);
                                    seatBean.setOffScore(seatScoreEnabled);
                                    applyCustomInfo(seatUser, seatBean);
                                    hostSeat = seatBean;
                                    LogUtils.d(MainKt.toJson(seatBean));
                                } else {
                                    // For listener seats current and seatBean are the same object,
                                    // so the set below keeps it in place with the filled fields.
                                    SeatBean current = parsedSeatList.get(i);
                                    current.setUserName(seatUser.userName);
                                    current.setUserAvatar(seatUser.userAvatar);
                                    current.setOffScore(seatScoreEnabled);
                                    applyCustomInfo(seatUser, seatBean);
                                    parsedSeatList.set(i, current);
                                }
                            }
                        }

                        // The host entry at index 0 is left out. Example: 9 SDK seats give
                        // hostSeat plus 8 listener seats. The result is a view backed by the
                        // parsed list.
                        seatList = parsedSeatList.subList(1, parsedSeatList.size());
                        ValueLog.log("parseSeatInfoList updateRoomSeatInfo ",
                                MainKt.toJson(seatList), "RoomManager");
                        // The listener gets the seats, then the host, then a refresh request, in
                        // that order.
                        SeatUpdateListener seatListener = roomListener;
                        if (seatListener != null) {
                            seatListener.onSeatListUpdated(seatList);
                        }

                        ValueLog.log("parseSeatInfoList updateBigHead ", MainKt.toJson(hostSeat),
                                "RoomManager");
                        SeatUpdateListener hostListener = roomListener;
                        if (hostListener != null) {
                            hostListener.onHostSeatUpdated(hostSeat);
                        }

                        SeatUpdateListener refreshListener = roomListener;
                        if (refreshListener != null) {
                            refreshListener.onRefreshRequested();
                        }
                        return Unit.INSTANCE;
                    }
                }

                UserDataManager.Companion.getInstance().loadUserInfoList(userIdList, new SeatUserInfoCallback(), false);
            }
        }
    }

    /**
     * Sets the seat's user number from the UserNum entry and gives the seat its own copy of the
     * custom info, copying each byte array, so later changes to the user info's arrays do not
     * reach the seat. Null values are copied as null.
     */
    public static void applyCustomInfo(TRTCVoiceRoomDef.UserInfo userInfo, SeatBean seatBean) {
        HashMap<String, byte[]> customInfo = userInfo.customInfo;
        seatBean.setUserNum(ExtraFunctionKt.getStringFromByte(customInfo, "UserNum"));
        HashMap<String, byte[]> copy = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : userInfo.customInfo.entrySet()) {
            byte[] value = entry.getValue();
            byte[] bytes;
            if (value != null) {
                bytes = Arrays.copyOf(value, value.length);
            } else {
                bytes = null;
            }
            copy.put(entry.getKey(), bytes);
        }
        seatBean.setCustomInfo(copy);
    }

    /**
     * Runs when the gift sender's profile is loaded. For each recipient seat in the gift message
     * it may post a type 6 RoomMsgEvent with the gift image and count. Nothing is posted when the
     * sender is missing from the answer.
     */
    public static final class GiftMsgHandler extends Lambda implements Function1 {
        final Ref.ObjectRef<TRTCVoiceRoomDef.UserInfo> senderRef;
        final GiftMsg giftMsg;
        final DataSignal signal;
        final int type;

        public GiftMsgHandler(Ref.ObjectRef<TRTCVoiceRoomDef.UserInfo> senderRef, GiftMsg giftMsg, DataSignal signal,
                              int type) {
            super(1);
            this.senderRef = senderRef;
            this.giftMsg = giftMsg;
            this.signal = signal;
            this.type = type;
        }

        @Override
        public final Object invoke(Object result) {
            List list = (List) result;
            Ref.ObjectRef<TRTCVoiceRoomDef.UserInfo> ref = this.senderRef;
            TRTCVoiceRoomDef.UserInfo sender = null;
            for (Object item : list) {
                if (Objects.equals(((TRTCVoiceRoomDef.UserInfo) item).userId, ref.element.userId)) {
                    sender = (TRTCVoiceRoomDef.UserInfo) item;
                    break;
                }
            }
            if (sender != null) {
                // The loaded profile replaces the sender built from the message, so the events
                // carry the full profile.
                ref.element = sender;
                GiftMsg msg = this.giftMsg;
                for (GiftMsg.UserSeat userSeat : msg.getUser_seat_list()) {
                    GiftMsg.GiftExtraCfg extraCfg = msg.getGift_extra_cfg();
                    int roomChatNotify = extraCfg != null ? extraCfg.getRoom_chat_notify() : 0;
                    GiftMsg.GiftExtraCfg lotteryCfg = msg.getGift_extra_cfg();
                    if (lotteryCfg != null) {
                        lotteryCfg.getLottery_room_chat_notify();
                    }
                    // sub_type 20 marks a lottery signal and type 1 a blue message; a missing
                    // extra config gives roomChatNotify 0, which never posts.
                    boolean isLottery = this.signal.getSub_type() == 20;
                    boolean isBlueMsg = this.type == 1;

                    // Blue messages need room_chat_notify 2 and others need 1, and lottery signals
                    // never post. Example: type 1, notify 2 and sub_type 5 post a blue event; type
                    // 0 with notify 2 posts nothing.
                    if (isBlueMsg && roomChatNotify == 2 && !isLottery || !isBlueMsg && roomChatNotify == 1 && !isLottery) {
                        EventSender.send(new RoomMsgEvent(userSeat.getTo_nickname(),
                                6, msg.getGift_img(),
                                Integer.valueOf(msg.getGift_number()),
                                ref.element,
                                null, null, null, 0,
                                String.valueOf(userSeat.getTo_user_id()),
                                isBlueMsg, msg.getRoom_id(), 0));
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs with the box sender's profile map. For every recipient and each of their gift contents
     * it may post a type 7 RoomMsgEvent with the gift's image, name and diamond price.
     */
    public static final class BoxGiftHandler extends Lambda implements Function1 {
        final List<String> userIds;
        final BoxGift boxGift;
        final Map<Integer, BoxGift.BoxEvent.Gift> giftMap;
        final DataSignal signal;
        final int type;

        public BoxGiftHandler(List userIds, BoxGift boxGift, LinkedHashMap giftMap, DataSignal signal, int type) {
            super(1);
            this.userIds = userIds;
            this.boxGift = boxGift;
            this.giftMap = giftMap;
            this.signal = signal;
            this.type = type;
        }

        @Override
        public final Object invoke(Object result) {
            Map map = (Map) result;
            // The sender profile may be missing from the map; then the event's sender has no
            // custom info and level 0.
            TRTCVoiceRoomDef.UserInfo sender = (TRTCVoiceRoomDef.UserInfo) map.get(CollectionsKt.first(userIds));
            BoxGift gift = this.boxGift;
            for (BoxGift.ToUser user : gift.getTo_user()) {
                for (BoxGift.ToUser.GiftContent content : user.getGiftContents()) {
                    Integer giftId = content.getGiftId();
                    BoxGift.BoxEvent.Gift eventGift = giftMap.get(giftId);
                    BoxGift.BoxEvent.GiftExtraCfg extraCfg;
                    int roomChatNotify;
                    // A gift id not found among the box event's gifts, or a gift with no extra
                    // config, gives notify values of 0, which never post.
                    if (eventGift != null && (extraCfg = eventGift.getGift_extra_cfg()) != null) {
                        roomChatNotify = extraCfg.getRoom_chat_notify();
                    } else {
                        roomChatNotify = 0;
                    }
                    BoxGift.BoxEvent.GiftExtraCfg lotteryCfg;
                    int lotteryRoomChatNotify;
                    if (eventGift != null && (lotteryCfg = eventGift.getGift_extra_cfg()) != null) {
                        lotteryRoomChatNotify = lotteryCfg.getLottery_room_chat_notify();
                    } else {
                        lotteryRoomChatNotify = 0;
                    }
                    DataSignal dataSignal = this.signal;
                    boolean isLottery = dataSignal.getSub_type() == 20;
                    boolean isBlueMsg = this.type == 1;

                    // The event's sender shows the box gift's own id, name and avatar, and takes
                    // only custom info and level from the loaded profile.
                    TRTCVoiceRoomDef.UserInfo senderInfo = new TRTCVoiceRoomDef.UserInfo();
                    senderInfo.userId = String.valueOf(gift.getUser_id());
                    senderInfo.userName = gift.getNickname();
                    senderInfo.userAvatar = gift.getAvatar();
                    senderInfo.customInfo = sender != null ? sender.customInfo : null;
                    senderInfo.userLevel = sender != null ? sender.userLevel : 0;

                    UserInfoManager.Companion userInfoCompanion = UserInfoManager.Companion;
                    // The signed-in user's user level and live level each default to 0 when there
                    // is no login info.
                    LoginUserInfoBean loginUser = userInfoCompanion.getInstance().getLoginUserInfo();
                    UserInfoBean userInfo;
                    int userLevel;
                    if (loginUser != null && (userInfo = loginUser.getUserInfo()) != null) {
                        userLevel = userInfo.getUser_level();
                    } else {
                        userLevel = 0;
                    }
                    LoginUserInfoBean loginUser1 = userInfoCompanion.getInstance().getLoginUserInfo();
                    UserInfoBean userInfo1;
                    int liveLevel;
                    if (loginUser1 != null && (userInfo1 = loginUser1.getUserInfo()) != null) {
                        liveLevel = userInfo1.getLive_level();
                    } else {
                        liveLevel = 0;
                    }

                    // Nothing is posted unless the signed-in user meets both minimum levels of the
                    // box gift. Example: user level 10 and live level 3 against minimums 5 and 4
                    // post nothing.
                    if (userLevel >= gift.getMini_user_level() && liveLevel >= gift.getMini_live_level()) {
                        int miniUserLevel = gift.getMini_user_level();
                        int miniLiveLevel = gift.getMini_live_level();
                        Log.d("RoomManager", "level low current userLevel: " + userLevel + ", liveLeve " + liveLevel
                                + " , config " + miniUserLevel + "," + miniLiveLevel);
                        // Lottery signals (sub_type 20) post when lottery_room_chat_notify is 2
                        // for blue messages or 1 for the others.
                        if (isBlueMsg && lotteryRoomChatNotify == 2 && isLottery
                                || !isBlueMsg && lotteryRoomChatNotify == 1 && isLottery) {
                            EventSender.send(new RoomMsgEvent(user.getNickname(), 7,
                                    eventGift != null ? eventGift.getGift_img() : null,
                                    content.getGiftNum(), senderInfo,
                                    eventGift != null ? eventGift.getName() : null,
                                    eventGift != null ? Integer.valueOf(eventGift.getGift_diamond()) : null,
                                    dataSignal.getRemark(), dataSignal.getSub_type(),
                                    String.valueOf(user.getUserId()), isBlueMsg, gift.getRoom_id(), gift.getGenre()));
                        }
                        RoomMsgEvent event;
                        // Non-lottery signals post at most once per content: genre 1 reads
                        // lottery_room_chat_notify and other genres read room_chat_notify, each
                        // needing 2 for blue and 1 otherwise. The lottery post above needs
                        // isLottery and these need its opposite, so each content posts at most one
                        // event.
                        if (gift.getGenre() == 1) {
                            if ((!isBlueMsg || lotteryRoomChatNotify != 2 || isLottery)
                                    && (isBlueMsg || lotteryRoomChatNotify != 1 || isLottery)) {
                                continue;
                            }
                            event = new RoomMsgEvent(user.getNickname(), 7,
                                    eventGift != null ? eventGift.getGift_img() : null,
                                    content.getGiftNum(), senderInfo,
                                    eventGift != null ? eventGift.getName() : null,
                                    eventGift != null ? Integer.valueOf(eventGift.getGift_diamond()) : null,
                                    dataSignal.getRemark(), dataSignal.getSub_type(),
                                    String.valueOf(user.getUserId()), isBlueMsg, gift.getRoom_id(), gift.getGenre());
                        } else {
                            if ((!isBlueMsg || roomChatNotify != 2 || isLottery)
                                    && (isBlueMsg || roomChatNotify != 1 || isLottery)) {
                                continue;
                            }
                            event = new RoomMsgEvent(user.getNickname(), 7,
                                    eventGift != null ? eventGift.getGift_img() : null,
                                    content.getGiftNum(), senderInfo,
                                    eventGift != null ? eventGift.getName() : null,
                                    eventGift != null ? Integer.valueOf(eventGift.getGift_diamond()) : null,
                                    dataSignal.getRemark(), dataSignal.getSub_type(),
                                    String.valueOf(user.getUserId()), isBlueMsg, gift.getRoom_id(), gift.getGenre());
                        }
                        EventSender.send(event);
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Once the sender's profile is loaded, posts a type 9 event with the sticker URL and that
     * profile; nothing is posted if the sender is missing from the answer.
     */
    public static final class StickerHandler extends Lambda implements Function1 {
        final TRTCVoiceRoomDef.UserInfo userInfo;
        final Stickers.Sticker sticker;

        public StickerHandler(TRTCVoiceRoomDef.UserInfo userInfo, Stickers.Sticker sticker) {
            super(1);
            this.userInfo = userInfo;
            this.sticker = sticker;
        }

        @Override
        public final Object invoke(Object result) {
            List users = (List) result;
            TRTCVoiceRoomDef.UserInfo found = null;
            for (Object item : users) {
                if (Objects.equals(((TRTCVoiceRoomDef.UserInfo) item).userId, this.userInfo.userId)) {
                    found = (TRTCVoiceRoomDef.UserInfo) item;
                    break;
                }
            }

            if (found != null) {
                String url = this.sticker.getUrl();
                EventSender.send(new RoomMsgEvent("", 9, url, null, found, null, null, null, 0,
                        null, false, 0, 0));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Fills the entering user's custom info and level from the loaded profile, posts the type 4
     * enter message unless the profile hides entering, and starts the enter banner and animation
     * fetches.
     */
    public static final class AudienceEnterHandler extends Lambda implements Function1 {
        final TRTCVoiceRoomDef.UserInfo userInfo;
        final List<String> userIds;
        final RoomManager manager;

        public AudienceEnterHandler(TRTCVoiceRoomDef.UserInfo userInfo, List<String> userIds, RoomManager manager) {
            super(1);
            this.userInfo = userInfo;
            this.userIds = userIds;
            this.manager = manager;
        }

        @Override
        public final Object invoke(Object result) {
            List users = (List) result;
            String profile = null;
            TRTCVoiceRoomDef.UserInfo found = null;
            for (Object item : users) {
                if (Objects.equals(((TRTCVoiceRoomDef.UserInfo) item).userId, this.userInfo.userId)) {
                    found = (TRTCVoiceRoomDef.UserInfo) item;
                    break;
                }
            }

            if (found != null) {
                // This updates the same userInfo object that onAudienceEnter gave to the listener.
                this.userInfo.customInfo = found.customInfo;
                this.userInfo.userLevel = found.userLevel;
                HashMap customInfo = found.customInfo;
                // profile stays null when there is no custom info, and isHideEnterRoom then
                // decides on null.
                if (customInfo != null) {
                    profile = ExtraFunctionKt.getStringFromByte(customInfo, "profile");
                }

                if (!this.userIds.isEmpty() && !ExtraFunctionKt.isHideEnterRoom(profile)) {
                    EventSender.send(new RoomMsgEvent("", 4, null, null, found, null, null, null, 0, null,
                            false, 0, 0));
                }

                loadUserProfile(this.manager, this.userInfo, profile);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Posts the loudspeaker content as a type 10 event with the boolean argument true once the
     * sender's profile is found; nothing is posted otherwise.
     */
    public static final class LoudSpeakerHandler extends Lambda implements Function1 {
        final LoudSpeaker loudSpeaker;

        public LoudSpeakerHandler(LoudSpeaker loudSpeaker) {
            super(1);
            this.loudSpeaker = loudSpeaker;
        }

        @Override
        public final Object invoke(Object result) {
            List users = (List) result;
            TRTCVoiceRoomDef.UserInfo found = null;
            for (Object item : users) {
                if (Objects.equals(((TRTCVoiceRoomDef.UserInfo) item).userId,
                        String.valueOf(this.loudSpeaker.getForm_user_id()))) {
                    found = (TRTCVoiceRoomDef.UserInfo) item;
                    break;
                }
            }

            if (found != null) {
                EventSender.send(new RoomMsgEvent(this.loudSpeaker.getContent(), 10, null, null, found, null, null,
                        null, 0, null, true, 0, 0));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 10 counterpart of LoudSpeakerHandler; only the boolean event argument, false here,
     * differs.
     */
    public static final class LoudSpeakerSelfHandler extends Lambda implements Function1 {
        final LoudSpeaker loudSpeaker;

        public LoudSpeakerSelfHandler(LoudSpeaker loudSpeaker) {
            super(1);
            this.loudSpeaker = loudSpeaker;
        }

        @Override
        public final Object invoke(Object result) {
            List users = (List) result;
            TRTCVoiceRoomDef.UserInfo found = null;
            for (Object item : users) {
                if (Objects.equals(((TRTCVoiceRoomDef.UserInfo) item).userId,
                        String.valueOf(this.loudSpeaker.getForm_user_id()))) {
                    found = (TRTCVoiceRoomDef.UserInfo) item;
                    break;
                }
            }

            if (found != null) {
                EventSender.send(new RoomMsgEvent(this.loudSpeaker.getContent(), 10, null, null, found, null, null,
                        null, 0, null, false, 0, 0));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Once the sender's profile is found, posts a type 7 event with sub-type 20 and the goods'
     * image, count, name, price and title if the notify value matches: 2 for blue, 1 otherwise. It
     * goes to EventBus directly rather than through EventSender.
     */
    public static final class CommonFlutterHandler extends Lambda implements Function1 {
        final int fromUserId;
        final boolean isBlueMsg;
        final int roomChatNotify;
        final CommonFlutter flutter;

        public CommonFlutterHandler(int fromUserId, boolean isBlueMsg, int roomChatNotify, CommonFlutter flutter) {
            super(1);
            this.fromUserId = fromUserId;
            this.isBlueMsg = isBlueMsg;
            this.roomChatNotify = roomChatNotify;
            this.flutter = flutter;
        }

        @Override
        public final Object invoke(Object result) {
            List users = (List) result;
            TRTCVoiceRoomDef.UserInfo giverInfo = null;
            for (Object item : users) {
                if (Objects.equals(((TRTCVoiceRoomDef.UserInfo) item).userId, String.valueOf(fromUserId))) {
                    giverInfo = (TRTCVoiceRoomDef.UserInfo) item;
                    break;
                }
            }
            if (giverInfo != null) {
                if (isBlueMsg && roomChatNotify == 2 || !isBlueMsg && roomChatNotify == 1) {
                    String userName = giverInfo.userName;
                    CommonFlutter attach = this.flutter;
                    String goodsImg = attach != null ? attach.getGoods_img() : null;
                    Integer goodsNum = attach != null ? Integer.valueOf(attach.getGoods_num()) : null;
                    String goodsName = attach != null ? attach.getGoods_name() : null;
                    Integer goodsPrice = attach != null ? Integer.valueOf(attach.getGoods_price()) : null;
                    String title = attach.getTitle();
                    RoomMsgEvent event = new RoomMsgEvent(userName, 7, goodsImg, goodsNum, giverInfo, goodsName,
                            goodsPrice, title, 20, String.valueOf(fromUserId), isBlueMsg, 0, 0);
                    EventBus.getDefault().post(event);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Once the sender is found, posts the text as a type 0 event and also gives it to the
     * listener; a sender missing from the answer drops the message.
     */
    public static final class TextMsgHandler extends Lambda implements Function1 {
        final String userId;
        final String message;
        final RoomManager manager;

        public TextMsgHandler(String userId, String message, RoomManager manager) {
            super(1);
            this.userId = userId;
            this.message = message;
            this.manager = manager;
        }

        @Override
        public final Object invoke(Object result) {
            List list = (List) result;
            TRTCVoiceRoomDef.UserInfo sender = null;
            for (Object item : list) {
                if (Objects.equals(((TRTCVoiceRoomDef.UserInfo) item).userId, this.userId)) {
                    sender = (TRTCVoiceRoomDef.UserInfo) item;
                    break;
                }
            }
            if (sender != null) {
                String text = this.message;
                EventSender.send(new RoomMsgEvent(String.valueOf(text), 0, null, null, sender, null, null, null, 0,
                        null, false, 0, 0));
                SeatUpdateListener listener = this.manager.roomListener;
                if (listener != null) {
                    listener.onRecvRoomTextMsg(text, sender);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Stores the flag and applies it to every listener seat and to the host seat, telling the
     * listener about each. Seat lookups and profile changes read the same flag for the seats they
     * fill.
     */
    public final void updateSeatScoreStatus(boolean newStatus) {
        this.seatScoreEnabled = newStatus;
        List<SeatBean> updatedSeatList = this.seatList;

        for (int i = 0; i < updatedSeatList.size(); ++i) {
            updatedSeatList.get(i).setOffScore(newStatus);
        }

        this.seatList = updatedSeatList;
        SeatUpdateListener seatListener = this.roomListener;
        if (seatListener != null) {
            seatListener.onSeatListUpdated(updatedSeatList);
        }

        Log.i("oooooo", "updateSeatScoreSeatList");
        SeatBean host = this.hostSeat;
        host.setOffScore(newStatus);
        SeatUpdateListener hostListener = this.roomListener;
        if (hostListener != null) {
            hostListener.onHostSeatUpdated(host);
        }
    }

    public final RoomInfoBean getRoomInfo() {
        return this.roomInfo;
    }

    /**
     * Reads the user's UserMall entry as a map, null without custom info, then starts two IO
     * coroutines: one fetches the enter banner for RoomBannerHandler, the other the enter
     * animation for RoomEnterAnimHandler. Neither waits for the other, and this method returns at
     * once.
     */
    public static final void loadUserProfile(RoomManager manager, TRTCVoiceRoomDef.UserInfo userInfo, String profile) {
        HashMap customInfo = userInfo.customInfo;
        Map<Integer, Long> userMallMap;
        if (customInfo != null) {
            userMallMap = ExtraFunctionKt.convertMap(customInfo, "UserMall");
        } else {
            userMallMap = null;
        }
        RoomMessageManager.holder messageCompanion = RoomMessageManager.holder;
        RoomMessageManager bannerManager = messageCompanion.getInstance();
        RoomBannerHandler bannerHandler = new RoomBannerHandler(profile, userInfo, userMallMap);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new EnterBannerFetcher(userMallMap, bannerManager, bannerHandler, null));
        RoomMessageManager animManager = messageCompanion.getInstance();
        RoomEnterAnimHandler animHandler = new RoomEnterAnimHandler(profile, userInfo);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new EnterAnimationFetcher(userMallMap, animManager, animHandler, null));
    }

    // 把受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable state of the signed-in user for one room, handed by reference to the listener and to
     * enterRoom's block. A new instance starts with micStatus 3, micMode 3 (mic off) and roomId
     * -1, so enterRoom with any other id joins.
     */
    public static final class RoomState {
        /**
         * 1 while the signed-in user holds a seat, 0 after leaving one.
         */
        public int seatStatus;
        public boolean isMuted;
        public boolean isLocked;
        /**
         * Set by mic status messages; the value 2 blocks toggleMicrophone.
         */
        public int micStatus;
        public int micMode;
        public int roomId;

        public RoomState() {
            this.micStatus = 3;
            this.micMode = 3;
            this.roomId = -1;
        }
    }
}
