/*
 * Turns voice-room events into LiveData that the room screen observes. As the SeatUpdateListener,
 * it receives seat-list updates, volume reports, signalling messages and room-destroy callbacks.
 * onSignalReceived branches on businessID: some branches update LiveData directly, and others
 * start one of the request methods. Each request method launches in viewModelScope, collects the
 * flow from api.request, posts the data when the code is 200 and otherwise shows a toast. All seat
 * changes go through updateSeatList, which calls seatListListener on every call but starts the
 * batch intimacy lookup only when isSeatListChanged finds a difference from lastSeatList. The seat
 * objects mutated here are the ones in RoomManager's shared seatList and in bigHeadSeat, so they
 * change in place before any notification.
 */
package com.star.cosmo.room.ui.roombase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import org.greenrobot.eventbus.EventBus as MessageBus
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.event.RoomMsgEvent
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.BatchGetUserRelation
import com.star.cosmo.room.bean.DestoryRoomBean
import com.star.cosmo.room.bean.GiftSeatBean
import com.star.cosmo.room.bean.OnlineUserBean
import com.star.cosmo.room.bean.OtherUserInfo
import com.star.cosmo.room.bean.RaffleBean
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.bean.signalling.BoxGift
import com.star.cosmo.room.bean.signalling.CommonFlutter
import com.star.cosmo.room.bean.signalling.CountDown
import com.star.cosmo.room.bean.signalling.Cp
import com.star.cosmo.room.bean.signalling.DataSignal
import com.star.cosmo.room.bean.signalling.FloatScreen
import com.star.cosmo.room.bean.signalling.GiftMsg
import com.star.cosmo.room.bean.signalling.HeatValue
import com.star.cosmo.room.bean.signalling.LoudSpeaker
import com.star.cosmo.room.bean.signalling.MicStatus
import com.star.cosmo.room.bean.signalling.PkResult
import com.star.cosmo.room.bean.signalling.RelationEnd
import com.star.cosmo.room.bean.signalling.RelationStart
import com.star.cosmo.room.bean.signalling.RemoveUser
import com.star.cosmo.room.bean.signalling.SetAdmin
import com.star.cosmo.room.bean.signalling.TopThree
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo
import com.tencent.trtc.TRTCCloudDef
import extensions.toUserList
import com.blankj.utilcode.util.GsonUtils as JsonParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import org.json.JSONException
import org.json.JSONObject
import app.room.listener.AdminListCoroutine
import app.room.listener.ApiProvider
import repository.ApplySeatUserListRequest
import app.room.listener.BatchUserIntimacyListCoroutine
import repository.DestroyRoomRequest
import repository.ExitRoomRequest
import repository.FollowUserRequest
import repository.OtherUserInfoRequest
import repository.RaffleRequest
import repository.RoomInfoRequest
import repository.SeatUserScoreListRequest
import repository.UpdateRoomCoroutine
import app.gift.RoomManager
import app.gift.SeatUpdateListener
import toast.showToast
import app.userdata.UserDataManager
import app.userdata.UserInfoManager
import java.util.ArrayList

private const val TAG = "com.star.cosmo.room.ui.roombase.RoomBaseViewModel"

/**
 * The api passed in is the only route the request methods use to reach the server; each one turns
 * a request object into a flow of responses with code, msg and data.
 */
class RoomBaseViewModel(
    val api: ApiProvider
) : BaseViewModel(), SeatUpdateListener {
    /**
     * Null until the owner sets it. When it is null, the seat score, apply list and admin list
     * requests fall back to 0, destroyRoom returns without a request, and businesses 4 and 29 are
     * skipped.
     */
    var roomId: Int? = null

    // 在线用户
    @JvmField val onlineUsers = MutableLiveData<List<OnlineUserBean.User>>()

    @JvmField val loading = MutableLiveData<Boolean>()

    @JvmField val userCount = MutableLiveData<Int>()

    // 房间信息
    @JvmField val roomInfo = MutableLiveData<RoomInfoBean>()

    // top3
    @JvmField val topThree = MutableLiveData<TopThree>()

    // 房间销毁
    @JvmField val destroyRoomResult = MutableLiveData<DestoryRoomBean>()
    /**
     * Posted true from onRoomDestroy and never reset here.
     */
    @JvmField val roomDestroyed = MutableLiveData<Boolean>()

    // 用户移除
    @JvmField val userRemoved = MutableLiveData<Boolean>()

    /**
     * Holds the total from the apply-seat list request and may be posted as null when the response
     * data is null.
     */
    @JvmField val sortMicTotal = MutableLiveData<Int>()
    /**
     * Filled by fetchOtherUserInfo; relation calls that method again after a successful follow.
     */
    @JvmField val otherUserInfo = MutableLiveData<OtherUserInfo>()

    // 静音状态
    @JvmField val micStatus = MutableLiveData<Int>()
    /**
     * Starts as an empty SeatBean, so it is non-null until updateBigHead posts a null. The volume,
     * countdown and score handlers mutate the held object in place and then set or post it again
     * to notify observers.
     */
    @JvmField val bigHeadSeat = MutableLiveData<SeatBean?>().apply { value = SeatBean() }
    /** The host seat under the names the shared click listeners and the order room read. */
    @JvmField val currentSeat = bigHeadSeat
    /**
     * Another name for the same LiveData object, so a write through bigHeadSeat, currentSeat or
     * selectedSeat reaches the observers of all three.
     */
    @JvmField val selectedSeat = bigHeadSeat
    /**
     * Posted from onMicStatusChanged.
     */
    @JvmField val roomState = MutableLiveData<RoomManager.RoomState>()
    /**
     * Each signalling branch that builds a FloatScreen sets its own type number here. Some
     * branches use setValue and others use postValue.
     */
    @JvmField val floatScreen = MutableLiveData<FloatScreen>()
    /**
     * Fed by gift messages that carry a non-empty cp_list and by business 21.
     */
    @JvmField val cpList = MutableLiveData<List<Cp>>()
    /**
     * Posted by business 20.
     */
    @JvmField val relationEnd = MutableLiveData<RelationEnd>()
    /**
     * Posted by business 18 together with the copy stored in roomInfo.
     */
    @JvmField val heatValue = MutableLiveData<Int>()
    /**
     * Only gift messages carrying at least one PK field reach this, so ordinary gifts do not
     * trigger its observers.
     */
    @JvmField val giftMsg = MutableLiveData<GiftMsg>()
    @JvmField val counter = MutableLiveData<Int>()
    /**
     * Posted by business 32.
     */
    @JvmField val pkResult = MutableLiveData<PkResult>()

    @JvmField val userRelation = MutableLiveData<BatchGetUserRelation>()

    // 管理员列表，自己是否在其中
    @JvmField val adminList = MutableLiveData<MutableList<OnlineUserBean.User>>()
    @JvmField val selfOnList = MutableLiveData<Boolean>()


    /**
     * A shallow copy of the last seat list that isSeatListChanged reported as different. It holds
     * the same SeatBean objects as that list and is replaced whole whenever a change is found.
     */
    @Volatile
    private var lastSeatList: ArrayList<SeatBean>? = null

    /**
     * Guards the body of updateSeatList, which is reached both from callbacks and from coroutine
     * collectors.
     */
    private val lock = Any()

    /**
     * 座位列表变化监听
     */
    interface SeatListListener {
        // 当seatList发生变化时的回调接口
        fun onSeatListChange(seatList: List<SeatBean>)
    }

    /**
     * Called on every updateSeatList call, whether or not the list changed, and cleared by
     * onRoomLeft.
     */
    var seatListListener: SeatListListener? = null


    /**
     * Every seat list pushed by RoomManager goes through the same change check and listener call
     * as the lists changed locally.
     */
    override fun onSeatListUpdate(seatBeanList: List<SeatBean>) {
        updateSeatList(seatBeanList)
    }

    /**
     * Builds a userId→volume map from the report, and a seat counts as talking when its volume is
     * above 10. For example, a user reported at 25 becomes talking and unmuted, while a seated
     * user missing from the report gets volume 0 and stops talking. A null report changes nothing.
     */
    override fun onUserVoiceVolume(volumeInfos: List<TRTCCloudDef.TRTCVolumeInfo>?) {
        //根据音量更新麦上用户的说话状态
        val map = mutableMapOf<String?, Int?>()
        volumeInfos?.apply {
            forEach {
                map[it.userId] = it.volume
            }
            RoomManager.getInstance().seatList?.apply {
                forEach {
                    val volume = map[it.userId] ?: 0
                    // A seat is written only when its talking state flips, and a seat with no user
                    // id is never written.
                    if(it.isTalk != volume > 10){
                        if(!it.userId.isNullOrEmpty()){
                            it.isTalk = volume > 10
                            it.isUserMute = false
                        }
                    }
                }
                // Runs whenever the seat list exists, even if no seat flipped, so the listener
                // fires on every volume report.
                updateSeatList(this)
            }
            // For the host seat, isTalk is set whenever it flips, even with no user id. The mute
            // flag is cleared only when the host now talks and has an id. The seat is posted only
            // on a flip.
            bigHeadSeat.value.let {
                val volume = map[it?.userId] ?: 0
                if(it?.isTalk != volume > 10){
                    it?.isTalk = volume > 10
                    if(it?.isTalk == true && it.isUserMute){
                        if(!it.userId.isNullOrEmpty()){
                            it.isUserMute = false
                        }
                    }
                    bigHeadSeat.postValue(it)
                }
            }

        }
    }

    /**
     * JSONObject in business 5 can throw JSONException, for example when chat_status is missing.
     * The other branches parse attach with GsonUtils into their bean types.
     */
    @Throws(JSONException::class)
    override fun onSignalReceived(
        businessID: Int,
        business: Int,
        data: DataSignal,
        uiData: UserInfo?,
    ) {

        LogUtils.d(TAG, business, businessID, data.toJson(), uiData?.toJson())
        when (businessID) {
            // Uses room_id from the room info already loaded, so nothing happens before the first
            // getRoomInfo succeeds. Business 29 uses the roomId field instead.
            1 -> {
                roomInfo.value?.room_id?.apply {
                    getRoomInfo(this)
                }
            }
            2 -> {
                // Forwards the raw attach text and the sender to EventBus subscribers as a
                // RoomMsgEvent tagged -100.
                val leaveUserEvent = RoomMsgEvent(data.attach, -100, userInfo = uiData)
                MessageBus.getDefault().post(leaveUserEvent)
            }
            // 麦位倒计时
            3 -> {
                // With seconds = 30 and seat_number = 2, seatList[1].endTime becomes now + 30000
                // ms, while seat_number 0 targets the host seat. If RoomManager has no seat list,
                // the whole branch is skipped, including the host case.
                val countDownBean = JsonParser.fromJson(data.attach, CountDown::class.java)
                val seatList = RoomManager.getInstance().seatList
                seatList?.apply {

                    if (countDownBean.seat_number == 0) {
                        bigHeadSeat.apply {
                            value?.endTime =
                                System.currentTimeMillis() + countDownBean.seconds * 1000
                            postValue(value)
                        }

                    } else {
                        seatList[countDownBean.seat_number - 1].endTime =
                            System.currentTimeMillis() + countDownBean.seconds * 1000
                        updateSeatList(this)
                    }
                }
            }
            // The score refresh needs roomId, so it is skipped while roomId is unset.
            4 -> {
                roomId?.apply {
                    getSeatUserScoreList(this)
                }
            }
            5 -> {
                // Only the held roomInfo object is changed and nothing is posted, so observers see
                // the new chat status only when roomInfo is next posted.
                val jSONObject = JSONObject(data.attach)
                val chatStatus = jSONObject.getInt("chat_status")
                roomInfo.value?.apply {
                    public_chat_status = chatStatus
                }
            }
            //踢人
            6 -> {
                // Only the user whose id matches to_user_id receives userRemoved = true.
                val removeUser = JsonParser.fromJson(data.attach, RemoveUser::class.java)
                val selfUserId = RoomManager.getInstance().loginUserId
                if (selfUserId == removeUser.to_user_id) {
                    userRemoved.postValue(true)
                }
            }
            //设置/取消管理员
            7 -> {
                // The toast goes only to the affected user, but every receiver reloads the admin
                // list, using room 0 when roomId is unset.
                val setAdmin = JsonParser.fromJson(data.attach, SetAdmin::class.java)
                val loginUserId = RoomManager.getInstance().loginUserId
                setAdmin?.apply {
                    if (loginUserId == to_user_id) {
                        showToast(
                            if (is_set_admin == 1) "你已成为管理" else "你已被取消管理"
                        )
                    }
                }
                val id = roomId ?: 0
                viewModelScope.launch {
                    AdminListCoroutine(this@RoomBaseViewModel, id)()
                }
            }
            //礼物消息
            9 -> {
                // Seat scores are refreshed on every gift message, before the payload is parsed.
                getSeatUserScoreList(roomId ?: 0)
                val giftMsg = JsonParser.fromJson(data.attach, GiftMsg::class.java)
                val fs = FloatScreen(type = 0, giftMsg = giftMsg, loudSpeaker = null, boxGift = null, business = business)
                // The wish list in roomInfo is replaced, and roomInfo reposted, only when the gift
                // carries a non-empty list.
                roomInfo.value?.let { info ->
                    giftMsg.wish_list?.takeIf {
                        it.isNotEmpty()
                    }?.apply {
                        info.wish_list = this
                        roomInfo.postValue(info)
                    }
                }
                giftMsg.cp_list?.takeIf {
                    it.isNotEmpty()
                }?.apply {
                    cpList.postValue(this)
                }


                //房间pk礼物
                if (giftMsg.seat_pk_score_map != null || giftMsg.pk_blue_total != null || giftMsg.pk_red_total != null) {
                    this@RoomBaseViewModel.giftMsg.postValue(giftMsg)
                }

                // The banner needs both a non-empty gift_name and a positive gift_id. It uses
                // setValue, so this branch must run on the main thread.
                if (giftMsg.gift_name.isNotEmpty() && giftMsg.gift_id > 0) {
                    floatScreen.value = fs
                }
            }
            //喇叭
            10 -> {
                // This branch and business 11 parse the same LoudSpeaker payload; they differ only
                // in the FloatScreen type, 1 here and 2 there.
                val loudSpeaker = JsonParser.fromJson(data.attach, LoudSpeaker::class.java)
                floatScreen.postValue(
                    FloatScreen(
                        type = 1,
                        giftMsg = null,
                        loudSpeaker = loudSpeaker,
                        boxGift = null
                    )
                )
            }
            //喇叭
            11 -> {
                val loudSpeaker = JsonParser.fromJson(data.attach, LoudSpeaker::class.java)
                floatScreen.postValue(
                    FloatScreen(
                        type = 2,
                        giftMsg = null,
                        loudSpeaker = loudSpeaker,
                        boxGift = null
                    )
                )
            }
            //麦克风状态
            15 -> {
                // Mic status messages addressed to other users are ignored.
                val micStatusBean = JsonParser.fromJson(data.attach, MicStatus::class.java)
                val loginUserId = RoomManager.getInstance().loginUserId
                if (micStatusBean.to_user_id == loginUserId) {
                    micStatus.postValue(micStatusBean.mike_status)
                }
            }
            // top3
            16 -> {
                topThree.postValue(JsonParser.fromJson(data.attach, TopThree::class.java))
            }
            //房间元气值
            18 -> {
                // The value is written into roomInfo and also posted on its own. When roomInfo is
                // null, neither happens.
                val heatValue = JsonParser.fromJson(data.attach, HeatValue::class.java)
                roomInfo.value?.apply {
                    this.heat_value = heatValue.heat_value
                    this@RoomBaseViewModel.heatValue.postValue(heatValue.heat_value)
                }
            }
            //申请上麦
            19 -> {
                // The apply list is fetched only when RoomManager reports isEntering or the
                // current user owns the room.
                if (RoomManager.getInstance().isEntering || RoomManager.getInstance().isSelfOwner()){
                    getApplySeatList()
                }
            }
            //cp结束
            20 -> {
                relationEnd.postValue(JsonParser.fromJson(data.attach, RelationEnd::class.java))
            }
            21 -> {
                cpList.postValue(JsonParser.fromJson(data.attach, RelationStart::class.java))
            }
            26 -> {
                // Loads the sender's profile asynchronously, then builds the type 6 banner with
                // the sender's id and avatar. If the sender is missing from the returned list, no
                // banner is shown.
                val userId = data.fromId
                val commonFlutter = JsonParser.fromJson(data.attach, CommonFlutter::class.java)
                UserDataManager.instance.loadUserInfoList(userId.toString().toUserList(),
                    { infoList ->
                        infoList.firstOrNull { it.userId == userId.toString() }?.apply {
                            commonFlutter.from_id = userId
                            commonFlutter.from_avatar = userAvatar
                            floatScreen.value = FloatScreen(
                                6,
                                null,
                                null,
                                null,
                                data.sub_type,
                                business,
                                commonFlutter.title,
                                0,
                                commonFlutter,
                            )
                        }
                    }, false)
            }
            //盲盒
            31 -> {
                // businessType is forced to 31 whatever the payload says.
                val boxGift = JsonParser.fromJson(data.attach, BoxGift::class.java)
                boxGift.businessType = 31
                floatScreen.postValue(
                    FloatScreen(
                        7,
                        null,
                        null,
                        boxGift,
                        data.sub_type,
                        business,
                        data.remark,
                        data.sub_type
                    )
                )
            }
            //pk结果
            32 -> {
                pkResult.postValue(JsonParser.fromJson(data.attach, PkResult::class.java))
            }
            // Unlike business 1, this branch uses the roomId field, so it works before roomInfo
            // has loaded.
            29 -> {
                roomId?.apply {
                    getRoomInfo(this)
                }
            }
            //盲盒
            101 -> {
                // Missing login info counts as level 0. The banner is set only when both levels
                // reach the box minimums; for example, userLevel 5 and liveLevel 0 pass minimums
                // of 3 and 0.
                val boxGift = JsonParser.fromJson(data.attach, BoxGift::class.java)
                val userLevel =
                    UserInfoManager.instance.loginUserInfo?.userInfo?.user_level?:0
                val liveLevel =
                    UserInfoManager.instance.loginUserInfo?.userInfo?.live_level?:0
                if (userLevel >= boxGift.mini_user_level && liveLevel >= boxGift.mini_live_level
                ) {
                    Log.d(
                        TAG,
                        "level low current userLevel: $userLevel, liveLeve $liveLevel , config ${boxGift.mini_user_level},${boxGift.mini_live_level}"
                    )
                    floatScreen.value = FloatScreen(
                        3,
                        null,
                        null,
                        boxGift,
                        data.sub_type,
                        business,
                        data.remark,
                        boxGift.genre
                    )
                }
            }

        }
    }

    /**
     * Posts the seat as given, including null, which replaces the host seat object that later
     * in-place updates act on.
     */
    override fun updateBigHead(seatBean: SeatBean?) {
        LogUtils.d(TAG, "updateBigHead", seatBean?.toJson().toString())
        bigHeadSeat.postValue(seatBean)
    }

    /**
     * Posts whatever state RoomManager reports.
     */
    override fun onMicStatusChanged(state: RoomManager.RoomState?) {
        LogUtils.d("micStatusChanged", state?.toJson())
        roomState.postValue(state!!)
    }

    /**
     * Uses room 0 when roomId is unset.
     */
    override fun onSeatScoreRefresh() {
        getSeatUserScoreList(roomId ?: 0)
    }

    /**
     * Drops both links so room callbacks stop reaching this ViewModel. RoomManager's roomListener
     * is set to null whichever listener it held.
     */
    override fun onRoomLeft() {
        seatListListener = null
        RoomManager.getInstance().roomListener = null
    }


    /**
     * From here to getSeatInfoList, each callback only logs its arguments and changes no state.
     */
    override fun onAudienceEnter(userInfo: UserInfo?) {
        LogUtils.d(TAG, " $userInfo")
    }

    override fun onAudienceExit(userInfo: UserInfo?) {
        LogUtils.d(TAG, " $userInfo")
    }

    override fun onDebugLog(message: String?) {
        LogUtils.d(TAG, message.toString())
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        LogUtils.d(TAG, "$errorCode  $errorMessage")
    }


    override fun onRecvRoomTextMsg(roomId: String?, userInfo: UserInfo?) {

        LogUtils.d(TAG, " $roomId $userInfo")
    }

    override fun onRoomDestroy(roomId: String?) {
        LogUtils.d(TAG, roomId.toString())
        roomDestroyed.postValue(true)
    }

    override fun onSeatClose(index: Int, isClose: Boolean) {
        LogUtils.d(TAG, "$index $isClose")
    }

    override fun onSeatMute(index: Int, isMute: Boolean) {
        LogUtils.d(TAG, "$index $isMute")
    }

    override fun onUserMicrophoneMute(userId: String?, mute: Boolean) {
        LogUtils.d(TAG, "$userId $mute")
    }

    override fun onWarning(warningCode: Int, warningMsg: String?) {
        LogUtils.d(TAG, "$warningCode  $warningMsg")
    }

    override fun onInvitationCancelled(inviter: String?, data: String?) {

        LogUtils.d(TAG, "$inviter$data")
    }

    override fun onInviteeAccepted(invitee: String?, data: String?) {

        LogUtils.d(TAG, "$invitee$data")
    }

    override fun onInviteeRejected(invitee: String?, data: String?) {

        LogUtils.d(TAG, "$invitee$data")
    }

    override fun onReceiveNewInvitation(
        inviter: String?,
        cmd: String?,
        content: String?,
        data: String?,
    ) {

        LogUtils.d(TAG, "$inviter $cmd $content $data")
    }


    override fun getSeatInfoList(list: List<TRTCVoiceRoomDef.SeatInfo?>?) {
        LogUtils.d(TAG, list)
    }


    //获取申请上麦
    fun getApplySeatList() {
        // Sends roomId, or 0 when unset, with 0 as the second argument. Only the total is kept;
        // failures are logged and exceptions printed.
        viewModelScope.launch {
                api.request((ApplySeatUserListRequest(roomId ?: 0, 0)))
                    .catch {
                        it.printStackTrace()
                    }.collect {
                        when (it.code) {
                            // code=200 表示获取申请上麦列表成功
                            200 -> {
                                val result = it.data
                                sortMicTotal.postValue(result?.total)
                            }
                            //其他情况均失败
                            else -> {
                                LogUtils.e(it.msg, it.code)
                            }
                        }

                    }
        }
    }

    /** Whether the user is an admin of the room (the admin list last loaded). */
    fun isUserAdmin(userId: Int): Boolean = adminList.value?.any { it.user_id == userId } == true

    /** Whether the user owns the room (its host). */
    fun isHostUser(userId: Int): Boolean = roomInfo.value?.owner_id == userId

    // 按用户 ID 查找麦位，找不到时再比较大头像
    fun getSeatByUserId(userId: Int): SeatBean? {
        // Matches by comparing the seat's string userId with the number as text, and returns the
        // first match. Only when no listed seat matches is the host seat checked.
        val seats = RoomManager.getInstance().seatList?.filter { it.userId == userId.toString() }
        if (seats != null && seats.isNotEmpty()) {
            return seats[0]
        }
        val bigHead = bigHeadSeat.value
        if (bigHead?.userId == userId.toString()) {
            return bigHead
        }
        return null
    }

    // 获取房间信息
    fun getRoomInfo(roomId: Int) {
        // On code 200 the data is posted to roomInfo; any other code shows msg as a toast. A
        // thrown error is printed and logged and leaves roomInfo unchanged.
        viewModelScope.launch {
            api.request(RoomInfoRequest(roomId))
                .catch {
                    it.printStackTrace()
                    LogUtils.e(TAG, it.message.toString())
                }.collect {
                    if (it.code == 200) {
                        roomInfo.postValue(it.data!!)
                    } else {
                        showToast(it.msg)
                    }
                }
        }
    }

    // 获取其他用户信息
    fun fetchOtherUserInfo(userId: String) {
        viewModelScope.launch {

                // A non-numeric userId makes toInt throw before any request is sent.
                api.request(OtherUserInfoRequest(userId.toInt()))
                    .catch {
                        it.printStackTrace()
                        LogUtils.e(TAG, it.message.toString())
                    }.collect {

                        when (it.code) {
                            200 -> {
                                otherUserInfo.postValue(it.data!!)
                            }

                            else -> {
                                // code!=200 表示获取用户信息失败
                                showToast(it.msg)
                            }
                        }
                    }
        }
    }

    fun relation(userID: String) {
        // After a successful follow, otherUserInfo is fetched again so observers get the refreshed
        // profile. Failures show the server message.
        viewModelScope.launch {
                api.request(FollowUserRequest(userID.toInt()))
                    .catch {
                        it.printStackTrace()
                        LogUtils.e(TAG, it.message.toString())
                    }.collect {
                        when (it.code) {
                            200 -> {
                                showToast("你关注了房主")
                                fetchOtherUserInfo(userID)
                            }

                            else -> {
                                showToast(it.msg)
                            }
                        }
                    }
        }
    }


    // 销毁房间
    fun destroyRoom() {
        // Without a roomId no request is made. The result is posted only when the code is 200 and
        // data is present.
        viewModelScope.launch {
            val id = roomId ?: return@launch // 获取房间 ID

            // 发起销毁房间请求
                api.request(DestroyRoomRequest(id))
                    .catch {
                        it.printStackTrace()
                        LogUtils.e(TAG, it.message.toString())
                    }
                    .collect { response ->
                        if (response.code == 200 && response.data != null) {
                            destroyRoomResult.postValue(response.data!!)
                        } else {
                            showToast(response.msg)
                        }

                    }
        }
    }

    /**
     * The response is collected and ignored; errors are only printed and logged.
     */
    fun exitRoom(roomId: Int) {
        viewModelScope.launch {
                api.request(ExitRoomRequest(roomId)).catch {
                    it.printStackTrace()
                    LogUtils.e(TAG, it.message.toString())
                }.collect { }

        }
    }

    //获取座位用户的魅力值信息
    fun getSeatUserScoreList(roomId: Int) {
        // The response maps userId strings to score strings. For each seat, "15" gives 15, and an
        // empty string or a missing user gives 0. The host seat is scored the same way.
        viewModelScope.launch {

                api.request(SeatUserScoreListRequest(roomId))
                    .catch {
                        it.printStackTrace()
                    }
                    .collect { response ->
                        if (response.code == 200 && response.data != null) {
                            val scoreMap = response.data
                            // The host seat is read once before the loop. A null host seat only
                            // skips its own scoring, while the listed seats are still scored and
                            // pushed.
                            bigHeadSeat.value.apply {
                                val value = this
                                RoomManager.getInstance().seatList!!.apply {
                                    forEach {
                                        it.seatScore = scoreMap[it.userId]?.run {
                                            if (isNotEmpty()){
                                                toInt()
                                            }else{
                                                0
                                            }
                                        } ?:0
                                    }
                                    value?.let {
                                        //大头像
                                        it.seatScore=scoreMap[it.userId]?.run {
                                            if (isNotEmpty()){
                                                toInt()
                                            }else{
                                                0
                                            }
                                        } ?:0

                                        // Set, not posted (the collect runs on the main thread): a host seat posted meanwhile stays.
                                        bigHeadSeat.value = it
                                    }

                                    // The scored list goes through the change check, so the
                                    // listener hears about new scores even when no intimacy lookup
                                    // starts.
                                    updateSeatList(this)

                                }
                            }
                        } else {
                            showToast(response.msg)
                        }
                    }


        }
    }


    /**
     * Returns true and replaces the cache in three cases: the first non-empty list, a change in
     * size, or the first index where sEquals fails. For example, cached 9 seats against a new list
     * of 8 returns true. An empty list with no cache returns false and leaves the cache null.
     */
    fun isSeatListChanged(newSeatList: List<SeatBean>): Boolean {
        // 上次没有缓存的 SeatList
        if (lastSeatList == null && newSeatList.isNotEmpty()) {
            lastSeatList = ArrayList(newSeatList)
            return true
        }

        // 逐个位置比较
        lastSeatList?.apply {
            // 座位数变化也算有变化
            if (size != newSeatList.size) {
                lastSeatList = ArrayList(newSeatList)
                return true
            }
            for (i in 0 until size) {
                if (!this[i].sEquals(newSeatList[i])) {
                    // 有变化，更新 lastSeatList
                    lastSeatList = ArrayList(newSeatList)
                    return true // 有变化
                }
            }
        }


        // 没有变化
        return false
    }

    /**
     * Returns false until the online user list has been loaded.
     */
    fun isUserOnline(userId: Int): Boolean {
        val users = onlineUsers.value ?: return false
        return users.filter { it.user_id == userId }.isNotEmpty()
    }

    /**
     * Returns false while roomInfo is still null.
     */
    fun isSeatingType2(): Boolean {
        val info = roomInfo.value
        return info != null && info.seating_type == 2
    }

    /**
     * The listener is notified before the check, on every call. When the list changed, null or
     * non-numeric user ids become 0, so ["12", null, "abc"] gives [12, 0, 0] for the batch
     * intimacy lookup.
     */
    @Synchronized
    fun updateSeatList(seatList: List<SeatBean>) {
        synchronized(lock) {
            seatListListener?.onSeatListChange(seatList)
            if (isSeatListChanged(seatList)) {
                val list = arrayListOf<Int>().apply {
                    seatList.apply {
                        forEach {
                            val userId = it.userId?.run {
                                toIntOrNull()
                            } ?: 0
                            add(userId)
                        }
                    }
                }
                viewModelScope.launch {
                    BatchUserIntimacyListCoroutine(this@RoomBaseViewModel,list)()
                }
            }
        }
    }


    /**
     * 抽奖
     */
    fun raffle(type:Int,backpackId:Int,giftId:Int,receiveUserId: Int?, seatList: List<GiftSeatBean>?, callBack: ((RaffleBean) -> Unit)?) {
        // The callback runs only on code 200 with non-null data, and a null callBack is skipped.
        // Other codes show a toast and are logged; thrown errors are only printed.
        viewModelScope.launch {
            api.request(RaffleRequest(type,backpackId,giftId,receiveUserId,seatList))
                .catch {
                    it.printStackTrace()
                }
                .collect { response ->
                    //code为200标明抽奖成功,剩余的情况都失败
                    if (response.code == 200) {
                        val reward = response.data
                        if (reward != null) {
                            callBack?.invoke(reward)
                        }
                    }else {
                        showToast(response.msg)
                        LogUtils.e(response.msg, response.code)
                    }

                }
        }
    }

    companion object {
        // 其余字段传空字符串和 -1
        @JvmStatic
        fun updateRoomSetting(model: RoomBaseViewModel, roomId: Int, setting: Int) {
            model.viewModelScope.launch {
                UpdateRoomCoroutine(model, roomId, "", "", "", "", "", "", -1, setting, -1, -1, -1, -1)()
            }
        }
    }

}
