/*
 * Declares the Retrofit endpoints behind gifting, the gift bag, diamond transfers, balances,
 * password and whitelist checks, and chat permission checks. Each is a POST whose reply is wrapped
 * in BaseResponse with a typed payload. Every method takes a trailing Continuation and returns
 * Object, which is how Kotlin suspend functions look from Java. Callers therefore invoke them from
 * coroutines and receive either the result or the suspension marker. Request bodies arrive as
 * prebuilt RequestBody values, so encoding each payload is the caller's job.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.GiftListBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.IsSetPassword;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.IsWhiteList;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.OtherUserInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.UserBalance;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only checkTransferDiamondsAuth uses a path with a leading slash, which Retrofit resolves from
 * the host root instead of appending it to a path in the base URL. The bag call is the one method
 * without a body, so Retrofit sends that POST with an empty payload. giftReward returns plain
 * String data, and the transfer, rollback, receive and permission calls carry Empty, so for those
 * only the BaseResponse wrapper itself tells success from failure.
 */
public interface GiftApiService {
    /**
     * 是否在白名单里
     */
    @POST("/v1/wallet/checkTransferDiamondsAuth")
    Object checkTransferDiamondsAuth(
            @Body RequestBody body,
            Continuation<? super BaseResponse<IsWhiteList>> continuation
    );

    /**
     * 判断是否设置了密码
     */
    @POST("v1/user/check_is_set_password")
    Object checkIsSetPassword(
            @Body RequestBody body,
            Continuation<? super BaseResponse<IsSetPassword>> continuation
    );

    /**
     * 代币余额
     */
    @POST("v1/wallet/balance")
    Object balances(
            @Body RequestBody body,
            Continuation<? super BaseResponse<UserBalance>> continuation
    );

    /**
     * 判断用户的聊天权限
     */
    @POST("v1/msg/checkChatPermissions")
    Object checkChatPermissions(
            @Body RequestBody body,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * 获取礼物列表
     */
    @POST("v1/gift/index")
    Object giftIndex(
            @Body RequestBody body,
            Continuation<? super BaseResponse<GiftListBean>> continuation
    );

    /**
     * 用户转账
     */
    @POST("v1/wallet/transferDiamonds")
    Object transferDiamonds(
            @Body RequestBody body,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * 对方用户信息
     */
    @POST("v1/user/otherUserInfo")
    Object otherUserInfo(
            @Body RequestBody body,
            Continuation<? super BaseResponse<OtherUserInfo>> continuation
    );

    /**
     * 背包礼物列表
     */
    @POST("v1/gift/bag")
    Object bag(
            Continuation<? super BaseResponse<GiftListBean>> continuation
    );

    /**
     * 赠送礼物
     */
    @POST("v1/gift/reward")
    Object giftReward(
            @Body RequestBody body,
            Continuation<? super BaseResponse<String>> continuation
    );

    /**
     * 退回钻石
     */
    @POST("v1/wallet/rollbackDiamonds")
    Object rollbackDiamonds(
            @Body RequestBody body,
            Continuation<? super BaseResponse<Empty>> continuation
    );

    /**
     * 领取钻石
     */
    @POST("v1/wallet/receiveDiamonds")
    Object receiveDiamonds(
            @Body RequestBody body,
            Continuation<? super BaseResponse<Empty>> continuation
    );
}
