package app.room.api;

import ap.o_2;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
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
import com.star.cosmo.room.bean.PartyListBean;
import com.star.cosmo.room.bean.Prize;
import com.star.cosmo.room.bean.RaffleBean;
import com.star.cosmo.room.bean.Redemption;
import com.star.cosmo.room.bean.Relationships;
import com.star.cosmo.room.bean.RoomBanner;
import com.star.cosmo.room.bean.RoomBgBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.RoomSettingBean;
import com.star.cosmo.room.bean.SortMicBean;
import com.star.cosmo.room.bean.StatBean;
import com.star.cosmo.room.bean.TempData;
import com.star.cosmo.room.bean.UserBalance;

import fo.g0_2;

import java.util.HashMap;

import zl.d_2;

/**
 * Room, seat, gift, rank, activity and relation endpoints. Each call, except bag, takes a request
 * body first and a continuation last; the continuation's BaseResponse type argument decides how
 * the reply is read.
 */
public interface RoomApi {
    @o_2("v1/user/get_user_intimacy_list")
    Object getUserIntimacyList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Relationships>> continuation
    );

    @o_2("v1/user/batch_get_user_intimacy_list")
    Object batchGetUserIntimacy(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<BatchGetUserRelation>> continuation
    );

    @o_2("v1/relation/follow")
    Object follow(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Empty>> continuation
    );

    @o_2("v1/relation/unfollow")
    Object unfollow(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Empty>> continuation
    );

    /**
     * This path starts with '/', unlike most other entries here. Keep the leading slash as written
     * when moving or copying this path.
     */
    @o_2("/v1/room/getCpList")
    Object getCpList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<CpListBean>> continuation
    );

    @o_2("v1/seat/getSeatUserScoreContributeList")
    Object getSeatContributeList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<ContributeList>> continuation
    );

    @o_2("v1/activity/pointBuy")
    Object buyPoints(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Empty>> continuation
    );

    @o_2("v1/room/clearRoomChat")
    Object clearRoomChat(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );

    /**
     * Takes no request body, unlike every other call in this interface.
     */
    @o_2("v1/gift/bag")
    Object bag(d_2<? super BaseResponse<GiftListBean>> continuation);

    @o_2("v1/room/sendBroadcastMsg")
    Object sendBroadcastMsg(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<BroadcastBean>> continuation
    );

    @o_2("v1/room/getOrderList")
    Object getOrderList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<OrderListBean>> continuation
    );

    @o_2("v1/wallet/balance")
    Object balances(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<UserBalance>> continuation
    );


    /**
     * Shares its path with getRedemption. The same endpoint is read here as a String.
     */
    @o_2("v1/activity/redemption")
    Object redeem(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );


    /**
     * Same path as redeem, but the reply is read as a Redemption. Changing the path of one does
     * not change the other.
     */
    @o_2("v1/activity/redemption")
    Object getRedemption(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Redemption>> continuation
    );

    @o_2("v1/activity/getScore")
    Object getScore(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<GamePoint>> continuation
    );
    @o_2("v1/activity/getActivity")
    Object getActivity(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<GameActBean>> continuation
    );
    @o_2("v1/activity/getRedemptionList")
    Object getRedemptionList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<GamePointConfig>> continuation
    );
    @o_2("v1/activity/index")
    Object getActivityIndex(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<ActivityIndex>> continuation
    );
    @o_2("v1/room/getMusicList")
    Object getMusicList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<MusicBean>> continuation
    );
    @o_2("v1/room/getRoomSetting")
    Object getRoomSetting(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RoomSettingBean>> continuation
    );
    @o_2("v1/room/updateRoomSetting")
    Object updateRoomSetting(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );
    @o_2("v1/room/getBroadcastKv")
    Object getBroadcastKv(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<LoudSpeakerFreeBean>> continuation
    );

    @o_2("v1/room/dispatchOrder")
    Object dispatchOrder(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Empty>> continuation
    );

    @o_2("v1/room/getPartyList")
    Object getPartyList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<PartyListBean>> continuation
    );

    @o_2("v1/room/removeKickOut")
    Object removeKickOut(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );

    @o_2("v1/room/getRoomInfo")
    Object getRoomInfo(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * The reply is read as a RoomInfoBean, the same type that getRoomInfo uses.
     */
    @o_2("v1/room/setRoomAdmin")
    Object setRoomAdmin(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * Also read as a RoomInfoBean, like setRoomAdmin.
     */
    @o_2("v1/room/removeUser")
    Object removeUser(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * 送礼
     */
    @o_2("v1/gift/reward")
    Object giftReward(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );

    @o_2("v1/gift/reward_all_gift")
    Object rewardAllGift(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );

    /**
     * 世界消息
     */
    @o_2("v1/msg/sendWorldMsg")
    Object sendWorldMsg(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Empty>> continuation
    );

    @o_2("v1/room/getEnterBanner")
    Object getEnterBanner(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RoomBanner>> continuation
    );

    @o_2("v1/room/getRoomBg")
    Object getRoomBg(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RoomBgBean>> continuation
    );

    /**
     * The reply is read as Relationships, the same type used by getUserIntimacyList.
     */
    @o_2("v1/room/startPK")
    Object startPk(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Relationships>> continuation
    );

    /**
     * 获取房间内用户列表信息
     */
    @o_2("v1/room/getRoomUserList")
    Object getRoomUserList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<OnlineUserBean>> continuation
    );

    /**
     * 离开房间
     */
    @o_2("v1/room/exitRoom")
    Object exitRoom(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );

    /**
     * 创建房间
     */
    @o_2("v1/room/createRoom")
    Object createRoom(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<CreateRoomBean>> continuation
    );

    /**
     * 解散房间
     */
    @o_2("v1/room/destroyRoom")
    Object destroyRoom(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<DestoryRoomBean>> continuation
    );

    /**
     * 获取礼物列表
     */
    @o_2("v1/gift/index")
    Object giftIndex(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<GiftListBean>> continuation
    );

    @o_2("v1/room/setOrderStatus")
    Object setOrderStatus(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Empty>> continuation
    );

    @o_2("v1/room/getRoomStat")
    Object getRoomStat(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<StatBean>> continuation
    );

    /**
     * 魅力榜
     */
    @o_2("v1/rank/charm")
    Object getCharmRank(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<CharmBean>> continuation
    );

    /**
     * 贡献榜
     */
    @o_2("v1/rank/contribution")
    Object getContributionRank(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<ContributionBean>> continuation
    );

    /**
     * 成就榜
     */
    @o_2("v1/rank/achievement")
    Object getAchievementRank(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<AchievementBean>> continuation
    );

    /**
     * 守护榜
     */
    @o_2("v1/rank/guardian")
    Object getGuardianRank(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<GuardianBean>> continuation
    );

    /**
     * 恩爱榜
     */
    @o_2("v1/rank/love")
    Object getLoveRank(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<LoveRankBean>> continuation
    );

    /**
     * 设置上麦
     */
    @o_2("v1/seat/setMike")
    Object setMike(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * 查看上麦申请列表
     */
    @o_2("v1/seat/getApplySeatList")
    Object getApplySeatList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<SortMicBean>> continuation
    );

    /**
     * 同意上麦
     */
    @o_2("v1/seat/agreeSeat")
    Object agreeSeat(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Integer>> continuation
    );

    /**
     * The reply is read as an Integer, the same as agreeSeat.
     */
    @o_2("v1/seat/holdSeat")
    Object holdSeat(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Integer>> continuation
    );

    /**
     * 拒绝上麦
     */
    @o_2("v1/seat/rejectSeat")
    Object rejectSeat(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RoomInfoBean>> continuation
    );

    /**
     * Like getCpList, this path begins with '/', while the other seat paths do not.
     */
    @o_2("/v1/seat/setSeatRelation")
    Object setSeatRelation(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Empty>> continuation
    );

    /**
     * CP 配置
     */
    @o_2("v1/room/getCpConf")
    Object getCpConf(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<CpConfBean>> continuation
    );

    /**
     * 服饰商城
     */
    @o_2("v1/goods/index")
    Object getGoodsIndex(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<DecorationBean>> continuation
    );

    /**
     * 购买装饰
     */
    @o_2("v1/goods/buy")
    Object buyGoods(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Empty>> continuation
    );

    /**
     * 查询麦上用户分数
     */
    @o_2("v1/seat/getSeatUserScoreList")
    Object getSeatUserScoreList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<HashMap<String, String>>> continuation
    );

    /**
     * 惊喜抽
     */
    @o_2("v1/box/raffle")
    Object raffle(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<RaffleBean>> continuation
    );

    /**
     * 股票拉取数据
     */
    @o_2("v1/activity/kabu/wish_coin/getTempData")
    Object getWishCoinTempData(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<TempData>> continuation
    );

    /**
     * Shares the "v1/activity/kabu/wish_coin" prefix with getWishCoinTempData, so any change to
     * that prefix should be made to both calls.
     */
    @o_2("v1/activity/kabu/wish_coin/prize")
    Object getWishCoinPrize(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<Prize>> continuation
    );

    /**
     * 用户信息
     */
    @o_2("v1/user/otherUserInfo")
    Object otherUserInfo(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<OtherUserInfo>> continuation
    );

    /**
     * 获取官方公告列表
     */
    @o_2("v1/guild/getOfficialNoticeList")
    Object getOfficialNoticeList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<NoticeMessageData>> continuation
    );

    @o_2("v1/seat/clearSeatScore")
    Object clearSeatScore(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );

    @o_2("v1/login/getNewUserNotifyLogList")
    Object getNewUserNotifyLogList(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<NewUserBean>> continuation
    );

    /**
     * 触发麦位开始倒计时
     */
    @o_2("v1/seat/startSeatCountdown")
    Object startSeatCountdown(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<String>> continuation
    );

    /**
     *  活动榜单是否隐藏
     */
    @o_2("v1/rank/get_user_is_hide_activity_rank")
    Object isActivityRankHidden(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<GameConfigBean>> continuation
    );

    /**
     * Reads the same GameConfigBean as isActivityRankHidden, so both calls depend on the fields of
     * that one type.
     */
    @o_2("v1/rank/hide_activity_rank")
    Object hideActivityRank(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<GameConfigBean>> continuation
    );

    @o_2("v1/room/getRoomOpLog")
    Object getRoomOpLog(
            @ap.a_2 g0_2 requestBody,
            d_2<? super BaseResponse<OpLogBean>> continuation
    );
}
