package mineapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Avatar;
import com.star.cosmo.mine.bean.DecorationItem;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.Nickname;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.bean.IsSetPassword;
import com.star.cosmo.mine.bean.IsWhiteList;
import com.star.cosmo.mine.bean.SettingBean;
import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.bean.UserCertification;
import com.star.cosmo.mine.bean.UserInfoBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance. Its endpoints come with the code that calls them.
 */
public interface MineApiService {

    /**
     * Updates the logged-in user's profile fields (the path of api.service.UserApi's
     * updatePersonalInfo).
     */
    @POST("v1/user/updatePersonalInfo")
    Object updatePersonalInfo(@Body UpdateUserInfoParam params, Continuation<? super BaseResponse<Empty>> $completion);

    /** The signed-in user's own profile (the path of api.service.UserApi's getUserInfo). */
    @POST("v1/user/userInfo")
    Object getUserInfo(@Body RequestBody params, Continuation<? super BaseResponse<UserInfoBean>> $completion);

    /**
     * The reply carries the new Avatar.
     */
    @POST("v1/user/updateAvatar")
    Object updateAvatar(@Body RequestBody params, Continuation<? super BaseResponse<Avatar>> $completion);

    /**
     * The reply carries a Nickname.
     */
    @POST("v1/user/updateNickName")
    Object updateNickname(@Body RequestBody params, Continuation<? super BaseResponse<Nickname>> $completion);

    /** The decorations of a type on sale (v1/goods/index). */
    @POST("v1/goods/index")
    Object listDecorations(@Body RequestBody params, Continuation<? super BaseResponse<List<DecorationItem>>> $completion);

    /** Buys a decoration with diamonds. */
    @POST("v1/goods/buy")
    Object buyGoods(@Body RequestBody params, Continuation<? super BaseResponse<com.star.cosmo.common.bean.Empty>> $completion);

    /** The user's goods of a type, by page (the backpack). */
    @POST("v1/goods/backpack")
    Object listBackpack(@Body RequestBody params, Continuation<? super BaseResponse<List<com.star.cosmo.common.bean.GoodsItem>>> $completion);

    /** Puts a good of the backpack to use (one of its type at a time). */
    @POST("v1/goods/use")
    Object useGoods(@Body RequestBody params, Continuation<? super BaseResponse<com.star.cosmo.common.bean.Empty>> $completion);

    /** Stops using a good of the backpack. */
    @POST("v1/goods/stop")
    Object stopGoods(@Body RequestBody params, Continuation<? super BaseResponse<com.star.cosmo.common.bean.Empty>> $completion);

    /** The user's gift bag. */
    @POST("v1/gift/bag")
    Object getGiftBag(@Body RequestBody params, Continuation<? super BaseResponse<com.star.cosmo.room.bean.GiftListBean>> $completion);

    /** The gift boxes of a category. */
    @POST("/v1/box/getBoxConfigsByCategory")
    Object getBoxConfigs(@Body RequestBody params, Continuation<? super BaseResponse<com.star.cosmo.mine.bean.ConfigsByCategoryBean>> $completion);

    /** Opens boxes (type 3: from the backpack, for oneself). */
    @POST("v1/box/raffle")
    Object drawRaffle(@Body RequestBody params, Continuation<? super BaseResponse<com.star.cosmo.room.bean.RaffleBean>> $completion);

    // The settings screens' calls, by the paths of api.service.UserApi.

    @POST("v1/login/getAndCheckUserCertification")
    Object getUserCertification(@Body RequestBody params, Continuation<? super BaseResponse<UserCertification>> $completion);

    /**
     * Whether the user has set a password.
     */
    @POST("v1/user/check_is_set_password")
    Object checkIsSetPassword(@Body RequestBody params, Continuation<? super BaseResponse<IsSetPassword>> $completion);

    /**
     * The leading slash makes Retrofit resolve from the host root and drop any path in the base
     * URL. The other paths here are relative.
     */
    @POST("/v1/wallet/checkTransferDiamondsAuth")
    Object checkTransferDiamondsAuth(@Body RequestBody params, Continuation<? super BaseResponse<IsWhiteList>> $completion);

    /**
     * Replies with a plain string, not a data object; so does setUserPassword.
     */
    @POST("v1/user/send_code_to_user")
    Object sendCodeToUser(@Body RequestBody params, Continuation<? super BaseResponse<String>> $completion);

    @POST("v1/user/set_user_password")
    Object setUserPassword(@Body RequestBody params, Continuation<? super BaseResponse<String>> $completion);

    /**
     * The profile settings, as a list of SettingBean entries.
     */
    @POST("v1/user/get_user_profile")
    Object getUserProfile(@Body RequestBody params, Continuation<? super BaseResponse<List<SettingBean>>> $completion);

    /**
     * Replies with a plain string, like the password calls.
     */
    @POST("v1/user/set_user_profile")
    Object setUserProfile(@Body RequestBody params, Continuation<? super BaseResponse<String>> $completion);

    @POST("v1/login/getAdvFaceId")
    Object getAdvFaceId(@Body RequestBody params, Continuation<? super BaseResponse<FaceAuthData>> $completion);

    /**
     * Uses the mine package's Empty, unlike the common Empty of the goods calls; only the code
     * tells the outcome.
     */
    @POST("v1/login/queryFaceRecord")
    Object queryFaceRecord(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> $completion);
}
