/*
 * Declares user, relation, goods, wallet, room, login and box endpoints as Retrofit POST calls
 * with a trailing Continuation, so each runs as a Kotlin suspend function and yields a reply
 * wrapped in BaseResponse. Most paths are relative, but three begin with a slash, and Retrofit
 * resolves those against the host root, dropping any path segment the base URL carries. Callers
 * supply the JSON themselves as a RequestBody for every method except updatePersonalInfo. Two
 * different Empty types appear: the imported common one and the fully qualified mine one.
 */
package api.service;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.mine.bean.AttentionData;
import com.star.cosmo.mine.bean.Avatar;
import com.star.cosmo.mine.bean.ConfigsByCategoryBean;
import com.star.cosmo.mine.bean.ContactData;
import com.star.cosmo.mine.bean.DecorationItem;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.bean.FansData;
import com.star.cosmo.mine.bean.GiftListBean;
import com.star.cosmo.mine.bean.IsSetPassword;
import com.star.cosmo.mine.bean.IsWhiteList;
import com.star.cosmo.mine.bean.Nickname;
import com.star.cosmo.mine.bean.RaffleBean;
import com.star.cosmo.mine.bean.RelationStatistics;
import com.star.cosmo.mine.bean.SettingBean;
import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.bean.UserCertification;
import com.star.cosmo.mine.bean.UserInfoBean;
import com.star.cosmo.mine.bean.VisitorData;

import java.util.ArrayList;
import java.util.List;

import kc.q_2;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

// 用户相关接口：均以请求体 POST 提交，挂起直到返回结果
public interface UserApi {
  /**
   * Replies with a plain String, whereas getUserProfile, under the same v1/user prefix, replies
   * with a list of SettingBean.
   */
  @POST("v1/user/set_user_profile")
  Object setUserProfile(@Body RequestBody params, Continuation<? super BaseResponse<String>> continuation);

  /**
   * The friends, fans, visitor, guest and attention replies are typed as ArrayList, while the
   * settings, decoration and backpack replies are typed as List.
   */
  @POST("v1/relation/friends")
  Object listFriends(@Body RequestBody params, Continuation<? super BaseResponse<ArrayList<ContactData>>> continuation);

  @POST("v1/user/fansList")
  Object listFans(@Body RequestBody params, Continuation<? super BaseResponse<ArrayList<FansData>>> continuation);

  @POST("v1/user/get_user_profile")
  Object getUserProfile(@Body RequestBody params, Continuation<? super BaseResponse<List<SettingBean>>> continuation);

  /**
   * Replies with the imported common Empty, as buyGoods and useGoods also do.
   */
  @POST("v1/goods/stop")
  Object stopGoods(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> continuation);

  // 获取好友统计数据
  @POST("v1/relation/static")
  Object getRelationStatistics(@Body RequestBody params, Continuation<? super BaseResponse<RelationStatistics>> continuation);

  // 抽取抽奖
  @POST("v1/box/raffle")
  Object drawRaffle(@Body RequestBody params, Continuation<? super BaseResponse<RaffleBean>> continuation);

  // 检查是否已设置密码
  @POST("v1/user/check_is_set_password")
  Object checkIsSetPassword(@Body RequestBody params, Continuation<? super BaseResponse<IsSetPassword>> continuation);

  // 判断用户是否在钻石的白名单
  @POST("/v1/wallet/checkTransferDiamondsAuth")
  Object checkTransferDiamondsAuth(@Body RequestBody params, Continuation<? super BaseResponse<IsWhiteList>> continuation);

  // 获取装扮数据信息
  @POST("v1/goods/index")
  Object listDecorations(@Body RequestBody params, Continuation<? super BaseResponse<List<DecorationItem>>> continuation);

  //购买商品
  @POST("v1/goods/buy")
  Object buyGoods(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> continuation);

  /**
   * Apart from Empty, GoodsItem is the only reply data type here that is taken from the common
   * bean package rather than the mine package.
   */
  @POST("v1/goods/backpack")
  Object listBackpack(@Body RequestBody params, Continuation<? super BaseResponse<List<GoodsItem>>> continuation);

  /**
   * The leading slash makes Retrofit resolve this path from the host root rather than below the
   * base URL's path; the reply type is q_2.
   */
  @POST("/v1/room/getUserIsLiveRoom")
  Object getUserLiveRoom(@Body RequestBody params, Continuation<? super BaseResponse<q_2>> continuation);

  @POST("v1/user/updateAvatar")
  Object updateAvatar(@Body RequestBody params, Continuation<? super BaseResponse<Avatar>> continuation);

  @POST("v1/goods/use")
  Object useGoods(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> continuation);

  //获取礼物背包
  @POST("v1/gift/bag")
  Object getGiftBag(@Body RequestBody params, Continuation<? super BaseResponse<GiftListBean>> continuation);

  @POST("v1/user/userInfo")
  Object getUserInfo(@Body RequestBody params, Continuation<? super BaseResponse<UserInfoBean>> continuation);

  /**
   * This is the only method here whose body is a typed object, serialized by the Retrofit
   * converter. Its reply uses the mine Empty, written out in full because the common Empty is the
   * one imported.
   */
  @POST("v1/user/updatePersonalInfo")
  Object updatePersonalInfo(@Body UpdateUserInfoParam params, Continuation<? super BaseResponse<com.star.cosmo.mine.bean.Empty>> continuation);

  //设置密码
  @POST("v1/user/set_user_password")
  Object setUserPassword(@Body RequestBody params, Continuation<? super BaseResponse<String>> continuation);

  //获取人脸认证数据
  @POST("v1/login/getAdvFaceId")
  Object getAdvFaceId(@Body RequestBody params, Continuation<? super BaseResponse<FaceAuthData>> continuation);

  /**
   * Has the same reply type as getGuestLog, an ArrayList of VisitorData; the two calls differ only
   * in path.
   */
  @POST("v1/relation/getVisitLog")
  Object getVisitLog(@Body RequestBody params, Continuation<? super BaseResponse<ArrayList<VisitorData>>> continuation);

  @POST("v1/login/getAndCheckUserCertification")
  Object getUserCertification(@Body RequestBody params, Continuation<? super BaseResponse<UserCertification>> continuation);

  /**
   * Like updatePersonalInfo, this replies with the fully qualified mine Empty rather than the
   * imported one.
   */
  @POST("v1/login/queryFaceRecord")
  Object queryFaceRecord(@Body RequestBody params, Continuation<? super BaseResponse<com.star.cosmo.mine.bean.Empty>> continuation);

  @POST("v1/user/updateNickName")
  Object updateNickname(@Body RequestBody params, Continuation<? super BaseResponse<Nickname>> continuation);

  //访客记录
  @POST("v1/relation/getGuestLog")
  Object getGuestLog(@Body RequestBody params, Continuation<? super BaseResponse<ArrayList<VisitorData>>> continuation);

  //关注列表
  @POST("v1/relation/attentionList")
  Object listAttention(@Body RequestBody params, Continuation<? super BaseResponse<ArrayList<AttentionData>>> continuation);

    // 发送验证码
    @POST("v1/user/send_code_to_user")
    Object sendCodeToUser(@Body RequestBody params, Continuation<? super BaseResponse<String>> continuation);

  //获取盲盒信息
  @POST("/v1/box/getBoxConfigsByCategory")
  Object getBoxConfigs(@Body RequestBody params, Continuation<? super BaseResponse<ConfigsByCategoryBean>> continuation);
}
