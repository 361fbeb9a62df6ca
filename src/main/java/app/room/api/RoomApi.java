/*
 * Declares room-related HTTP endpoints as a Retrofit service in which every method is a POST whose
 * annotation gives the path. Every method except bag sends a caller-built okhttp3 RequestBody as
 * the raw request body. Each method ends with a Continuation parameter and returns Object, the
 * form Retrofit treats as a Kotlin suspend function, so coroutine callers receive the parsed
 * BaseResponse wrapper around the listed payload type. Paths without a leading slash resolve
 * against the base URL given when the service is created, while the two with a leading slash
 * resolve from the host root. The interface keeps no state; Retrofit builds its implementation at
 * runtime from these annotations.
 */
package app.room.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.common.bean.NoticeMessageData;
import com.star.cosmo.room.bean.AchievementBean;
import com.star.cosmo.room.bean.ActivityIndex;
import com.star.cosmo.room.bean.BatchGetUserRelation;
import com.star.cosmo.room.bean.BroadcastBean;
import com.star.cosmo.room.bean.CharmBean;
import com.star.cosmo.room.bean.ContributeList;
import com.star.cosmo.room.bean.ContributionBean;
import com.star.cosmo.room.bean.CpConfBean;
import com.star.cosmo.room.bean.CpListBean;
import com.star.cosmo.room.bean.CreateRoomBean;
import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.bean.DestoryRoomBean;
import com.star.cosmo.room.bean.GameActBean;
import com.star.cosmo.room.bean.GameConfigBean;
import com.star.cosmo.room.bean.GamePoint;
import com.star.cosmo.room.bean.GamePointConfig;
import com.star.cosmo.room.bean.GiftListBean;
import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.bean.LoudSpeakerFreeBean;
import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.bean.MusicBean;
import com.star.cosmo.room.bean.NewUserBean;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.bean.OpLogBean;
import com.star.cosmo.room.bean.OrderListBean;
import com.star.cosmo.room.bean.OtherUserInfo;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.room.bean.Prize;
import com.star.cosmo.room.bean.RaffleBean;
import com.star.cosmo.room.bean.Redemption;
import com.star.cosmo.main.bean.Relationships;
import com.star.cosmo.room.bean.RoomBanner;
import com.star.cosmo.room.bean.RoomBgBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.RoomSettingBean;
import com.star.cosmo.room.bean.SortMicBean;
import com.star.cosmo.room.bean.StatBean;
import com.star.cosmo.room.bean.TempData;
import com.star.cosmo.common.bean.UserBalance;

import okhttp3.RequestBody;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

/**
 * Has no constants or default methods; an instance comes from Retrofit.create, which reads the
 * annotations below to build each request.
 */
public interface RoomApi {
    /**
     * Posts the caller's body to v1/user/get_user_intimacy_list and parses the data as
     * Relationships, the same payload type that startPk uses.
     */
    @POST("v1/user/get_user_intimacy_list")
    Object getUserIntimacyList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Relationships>> continuation
    );

    /**
     * Batch form of the intimacy query at its own path; its result is parsed as
     * BatchGetUserRelation rather than Relationships, so callers handle a different shape.
     */
    @POST("v1/user/batch_get_user_intimacy_list")
    Object batchGetUserIntimacy(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<BatchGetUserRelation>> continuation
    );

    /**
     * follow and unfollow differ only in path, and both expect an Empty payload, so the only typed
     * result is the BaseResponse wrapper itself.
     */
    @POST("v1/relation/follow")
    Object follow(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * Mirror of follow at v1/relation/unfollow, with the same Empty payload.
     */
    @POST("v1/relation/unfollow")
    Object unfollow(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment the base URL carries; endpoints without the slash keep that segment.
     */
    @POST("/v1/room/getCpList")
    Object getCpList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<CpListBean>> continuation
    );

    /**
     * Parsed as ContributeList, whereas getSeatUserScoreList further down takes its score data as
     * a plain string-to-string map.
     */
    @POST("v1/seat/getSeatUserScoreContributeList")
    Object getSeatContributeList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<ContributeList>> continuation
    );

    /**
     * The payload type is Empty, so the response carries no purchase details back to the caller.
     */
    @POST("v1/activity/pointBuy")
    Object buyPoints(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * The data is parsed as a bare String, as with other action endpoints such as exitRoom and
     * giftReward.
     */
    @POST("v1/room/clearRoomChat")
    Object clearRoomChat(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );

    @POST("v1/gift/bag")
    Object bag(Continuation<? super BaseResponse<GiftListBean>> continuation);

    /**
     * Parsed as BroadcastBean, while getBroadcastKv reads a LoudSpeakerFreeBean from a separate
     * path.
     */
    @POST("v1/room/sendBroadcastMsg")
    Object sendBroadcastMsg(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<BroadcastBean>> continuation
    );

    /**
     * Parsed as OrderListBean, while dispatchOrder and setOrderStatus, which also act on orders,
     * return Empty.
     */
    @POST("v1/room/getOrderList")
    Object getOrderList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<OrderListBean>> continuation
    );

    /**
     * Takes a request body like the other queries and parses the data as UserBalance from the
     * common bean package.
     */
    @POST("v1/wallet/balance")
    Object balances(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<UserBalance>> continuation
    );


    /**
     * Posts to the same path as getRedemption, and only the declared payload differs: String here,
     * Redemption there. Each call therefore parses the same endpoint's reply into a different
     * type.
     */
    @POST("v1/activity/redemption")
    Object redeem(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );


    /**
     * Same path as redeem, but parsed into Redemption instead of String.
     */
    @POST("v1/activity/redemption")
    Object getRedemption(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Redemption>> continuation
    );

    /**
     * Parsed as GamePoint; the next three endpoints share the v1/activity prefix and each has its
     * own payload type.
     */
    @POST("v1/activity/getScore")
    Object getScore(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<GamePoint>> continuation
    );
    /**
     * Parsed as GameActBean.
     */
    @POST("v1/activity/getActivity")
    Object getActivity(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<GameActBean>> continuation
    );
    /**
     * The list is parsed as a single GamePointConfig object, not as a collection of Redemption
     * items.
     */
    @POST("v1/activity/getRedemptionList")
    Object getRedemptionList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<GamePointConfig>> continuation
    );
    /**
     * Parsed as ActivityIndex.
     */
    @POST("v1/activity/index")
    Object getActivityIndex(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<ActivityIndex>> continuation
    );
    /**
     * Parsed as MusicBean.
     */
    @POST("v1/room/getMusicList")
    Object getMusicList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<MusicBean>> continuation
    );
    /**
     * Reads the settings as RoomSettingBean, the counterpart of updateRoomSetting below.
     */
    @POST("v1/room/getRoomSetting")
    Object getRoomSetting(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RoomSettingBean>> continuation
    );
    /**
     * Returns only a String payload, not an updated RoomSettingBean.
     */
    @POST("v1/room/updateRoomSetting")
    Object updateRoomSetting(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );
    /**
     * Parsed as LoudSpeakerFreeBean.
     */
    @POST("v1/room/getBroadcastKv")
    Object getBroadcastKv(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<LoudSpeakerFreeBean>> continuation
    );

    /**
     * Empty payload, like setOrderStatus.
     */
    @POST("v1/room/dispatchOrder")
    Object dispatchOrder(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * The payload type PartyListBean comes from the home bean package, not the room one.
     */
    @POST("v1/room/getPartyList")
    Object getPartyList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<PartyListBean>> continuation
    );

    /**
     * Returns a String payload.
     */
    @POST("v1/room/removeKickOut")
    Object removeKickOut(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );

    /**
     * getRoomInfo, setRoomAdmin, removeUser, setMike and rejectSeat all parse their data as
     * RoomInfoBean.
     */
    @POST("v1/room/getRoomInfo")
    Object getRoomInfo(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * Parsed as RoomInfoBean, like getRoomInfo.
     */
    @POST("v1/room/setRoomAdmin")
    Object setRoomAdmin(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * Parsed as RoomInfoBean, like getRoomInfo.
     */
    @POST("v1/room/removeUser")
    Object removeUser(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * 送礼
     */
    @POST("v1/gift/reward")
    Object giftReward(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );

    /**
     * Uses a separate path from giftReward, and is also parsed as a String payload.
     */
    @POST("v1/gift/reward_all_gift")
    Object rewardAllGift(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );

    /**
     * 世界消息
     */
    @POST("v1/msg/sendWorldMsg")
    Object sendWorldMsg(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * Parsed as RoomBanner.
     */
    @POST("v1/room/getEnterBanner")
    Object getEnterBanner(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RoomBanner>> continuation
    );

    /**
     * Parsed as RoomBgBean.
     */
    @POST("v1/room/getRoomBg")
    Object getRoomBg(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RoomBgBean>> continuation
    );

    /**
     * The payload type is Relationships, the same as getUserIntimacyList.
     */
    @POST("v1/room/startPK")
    Object startPk(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Relationships>> continuation
    );

    /**
     * 获取房间内用户列表信息
     */
    @POST("v1/room/getRoomUserList")
    Object getRoomUserList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<OnlineUserBean>> continuation
    );

    /**
     * 离开房间
     */
    @POST("v1/room/exitRoom")
    Object exitRoom(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );

    /**
     * 创建房间
     */
    @POST("v1/room/createRoom")
    Object createRoom(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<CreateRoomBean>> continuation
    );

    /**
     * 解散房间
     */
    @POST("v1/room/destroyRoom")
    Object destroyRoom(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<DestoryRoomBean>> continuation
    );

    /**
     * 获取礼物列表
     */
    @POST("v1/gift/index")
    Object giftIndex(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<GiftListBean>> continuation
    );

    /**
     * Empty payload, like dispatchOrder.
     */
    @POST("v1/room/setOrderStatus")
    Object setOrderStatus(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * Parsed as StatBean.
     */
    @POST("v1/room/getRoomStat")
    Object getRoomStat(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<StatBean>> continuation
    );

    /**
     * 魅力榜
     */
    @POST("v1/rank/charm")
    Object getCharmRank(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<CharmBean>> continuation
    );

    /**
     * 贡献榜
     */
    @POST("v1/rank/contribution")
    Object getContributionRank(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<ContributionBean>> continuation
    );

    /**
     * 成就榜
     */
    @POST("v1/rank/achievement")
    Object getAchievementRank(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<AchievementBean>> continuation
    );

    /**
     * 守护榜
     */
    @POST("v1/rank/guardian")
    Object getGuardianRank(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<GuardianBean>> continuation
    );

    /**
     * 恩爱榜
     */
    @POST("v1/rank/love")
    Object getLoveRank(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<LoveRankBean>> continuation
    );

    /**
     * 设置上麦
     */
    @POST("v1/seat/setMike")
    Object setMike(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * 查看上麦申请列表
     */
    @POST("v1/seat/getApplySeatList")
    Object getApplySeatList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<SortMicBean>> continuation
    );

    /**
     * 申请上麦
     */
    @POST("v1/seat/applySeat")
    Object applySeat(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Integer>> continuation
    );

    /**
     * 同意上麦
     */
    @POST("v1/seat/agreeSeat")
    Object agreeSeat(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Integer>> continuation
    );

    /**
     * holdSeat, applySeat and agreeSeat all parse their data as an Integer.
     */
    @POST("v1/seat/holdSeat")
    Object holdSeat(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Integer>> continuation
    );

    /**
     * 拒绝上麦
     */
    @POST("v1/seat/rejectSeat")
    Object rejectSeat(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * The leading slash resolves this path from the host root, as with getCpList; the payload is
     * Empty.
     */
    @POST("/v1/seat/setSeatRelation")
    Object setSeatRelation(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * CP 配置
     */
    @POST("v1/room/getCpConf")
    Object getCpConf(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<CpConfBean>> continuation
    );

    /**
     * 服饰商城
     */
    @POST("v1/goods/index")
    Object getGoodsIndex(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<DecorationBean>> continuation
    );

    /**
     * 购买装饰
     */
    @POST("v1/goods/buy")
    Object buyGoods(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * 查询麦上用户分数
     */
    @POST("v1/seat/getSeatUserScoreList")
    Object getSeatUserScoreList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<HashMap<String, String>>> continuation
    );

    /**
     * 惊喜抽
     */
    @POST("v1/box/raffle")
    Object raffle(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<RaffleBean>> continuation
    );

    /**
     * 股票拉取数据
     */
    @POST("v1/activity/kabu/wish_coin/getTempData")
    Object getWishCoinTempData(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<TempData>> continuation
    );

    /**
     * Shares the v1/activity/kabu/wish_coin prefix with getWishCoinTempData and parses the data as
     * Prize.
     */
    @POST("v1/activity/kabu/wish_coin/prize")
    Object getWishCoinPrize(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<Prize>> continuation
    );

    /**
     * 用户信息
     */
    @POST("v1/user/otherUserInfo")
    Object otherUserInfo(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<OtherUserInfo>> continuation
    );

    /**
     * 获取官方公告列表
     */
    @POST("v1/guild/getOfficialNoticeList")
    Object getOfficialNoticeList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<NoticeMessageData>> continuation
    );

    /**
     * String payload, like startSeatCountdown.
     */
    @POST("v1/seat/clearSeatScore")
    Object clearSeatScore(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );

    /**
     * The path sits under v1/login even though the method belongs to this room service; the data
     * is parsed as NewUserBean.
     */
    @POST("v1/login/getNewUserNotifyLogList")
    Object getNewUserNotifyLogList(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<NewUserBean>> continuation
    );

    /**
     * 触发麦位开始倒计时
     */
    @POST("v1/seat/startSeatCountdown")
    Object startSeatCountdown(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<String>> continuation
    );

    /**
     *  活动榜单是否隐藏
     */
    @POST("v1/rank/get_user_is_hide_activity_rank")
    Object isActivityRankHidden(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<GameConfigBean>> continuation
    );

    /**
     * Posts to a different path from isActivityRankHidden but parses the same GameConfigBean
     * payload.
     */
    @POST("v1/rank/hide_activity_rank")
    Object hideActivityRank(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<GameConfigBean>> continuation
    );

    /**
     * Parsed as OpLogBean.
     */
    @POST("v1/room/getRoomOpLog")
    Object getRoomOpLog(
            @Body RequestBody requestBody,
            Continuation<? super BaseResponse<OpLogBean>> continuation
    );
}
