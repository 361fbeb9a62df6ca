/*
 * Declares the backend endpoints that Retrofit implements at runtime when ApiClient calls create
 * on this interface. Every method except getCredentialCall is a Kotlin suspend function as seen
 * from Java: the trailing Continuation receives the decoded result, and the Object return is
 * either that result or the suspension marker. Most endpoints are POSTs that take a JSON
 * RequestBody, usually built with ApiClient.buildJsonBody. getCredentialCall, getCredential and
 * getRisk send no body, and getAccessToken is a GET with query parameters.
 */
package app.network2;

import com.star.cosmo.common.bean.Announcements;
import com.star.cosmo.common.bean.AuthResp;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.BlackUser;
import com.star.cosmo.common.bean.COSCredential;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.common.bean.FirstCharge;
import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.common.bean.LevelConfig;
import com.star.cosmo.common.bean.RiskBean;
import com.star.cosmo.common.bean.RoomInfoBean;
import com.star.cosmo.common.bean.Stickers;
import com.star.cosmo.common.bean.UserBalance;
import com.star.cosmo.common.bean.UserBlackListData;
import com.star.cosmo.common.bean.UserCenterData;
import com.star.cosmo.common.bean.UserData;
import com.star.cosmo.common.ktx.Version;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 网络请求采用Retrofit.
 * * 请将接口放到此处进行定义，可自动实现
 **/
public interface ApiService {

    /**
     * 获取COS临时密钥
     */
    @POST("/v1/sts/getCredential")
    Call<BaseResponse<COSCredential>> getCredentialCall();

    /**
     * Same endpoint as getCredentialCall, but it suspends instead of returning a Call that the
     * caller must execute or enqueue.
     */
    @POST("/v1/sts/getCredential")
    Object getCredential(Continuation<? super BaseResponse<COSCredential>> $completion);

    @POST("/v1/common/sticker/list")
    Object getStickerList(@Body RequestBody body, Continuation<? super BaseResponse<Stickers>> $completion);

    /**
     * A path without a leading slash, like this one, resolves against the Retrofit base URL
     * including that URL's path. A path that starts with a slash replaces the base URL's path and
     * keeps only its scheme and host.
     */
    @POST("v1/user/userCenter")
    Object getUserCenter(@Body RequestBody body, Continuation<? super BaseResponse<UserCenterData>> $completion);

    @POST("v1/relation/getBlackList")
    Object getBlackList(@Body RequestBody body, Continuation<? super BaseResponse<List<BlackUser>>> $completion);

    @POST("v1/relation/removeBlackList")
    Object removeBlackList(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);

    @POST("v1/wallet/balance")
    Object balances(@Body RequestBody body, Continuation<? super BaseResponse<UserBalance>> $completion);

    @POST("v1/room/exitRoom")
    Object exitRoom(@Body RequestBody body, Continuation<? super BaseResponse<String>> $completion);

    @POST("v1/goods/backpack")
    Object getBackpack(@Body RequestBody body, Continuation<? super BaseResponse<List<GoodsItem>>> $completion);

    @POST("v1/room/getRoomInfo")
    Object getRoomInfo(@Body RequestBody body, Continuation<? super BaseResponse<RoomInfoBean>> $completion);

    @POST("/v1/user/LevelConfig")
    Object getLevelConfig(@Body RequestBody body, Continuation<? super BaseResponse<LevelConfig>> $completion);

    @POST("v1/room/enterRoom")
    Object enterRoom(@Body RequestBody body, Continuation<? super BaseResponse<RoomInfoBean>> $completion);

    @POST("v1/wallet/getFirstRechargeConfigList")
    Object getFirstRechargeConfigList(@Body RequestBody body, Continuation<? super BaseResponse<FirstCharge>> $completion);

    @POST("v1/user/announcements")
    Object getAnnouncements(@Body RequestBody body, Continuation<? super BaseResponse<Announcements>> $completion);

    @POST("v1/common/version")
    Object getVersion(@Body RequestBody body, Continuation<? super BaseResponse<Version>> $completion);

    @POST("/v1/login/bindChannelCode")
    Object bindChannelCode(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);

    /**
     * Has no body parameter, so Retrofit sends this POST with an empty body.
     */
    @POST("/v1/user/risk")
    Object getRisk(Continuation<? super BaseResponse<RiskBean>> $completion);

    @POST("v1/relation/checkBlackList")
    Object checkBlackList(@Body RequestBody body, Continuation<? super BaseResponse<UserBlackListData>> $completion);

    /**
     * The data field decodes as a map from string keys to UserData objects rather than as a single
     * object.
     */
    @POST("/v1/user/userData")
    Object getUserData(@Body RequestBody body, Continuation<? super BaseResponse<Map<String, UserData>>> $completion);

    @POST("v1/wallet/compensateDiamonds")
    Object compensateDiamonds(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);

    /**
     * The absolute URL makes Retrofit ignore the base URL for this call. The four arguments become
     * query parameters, and the response decodes straight into AuthResp without the BaseResponse
     * wrapper.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Object getAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType, Continuation<? super AuthResp> $completion);
}
