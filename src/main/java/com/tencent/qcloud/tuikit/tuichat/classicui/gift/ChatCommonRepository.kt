/*
 * Builds JSON request bodies for gift, balance, user-info, diamond-transfer and chat-permission
 * calls and sends them through a Retrofit service created when the repository is constructed. Each
 * suspend method packs its arguments into a JSONObject, turns it into a RequestBody via body(),
 * and calls the matching service method. The service is held as nullable and called with ?., so a
 * method yields null instead of calling when the service is null. Only otherUserInfo and
 * rollbackDiamonds run their call inside executeRequest; the rest return the service result
 * directly.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import com.star.cosmo.common.ktx.toJsonBody
import android.content.Context

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.executeRequest
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.GiftListBean
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.IsSetPassword
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.IsWhiteList
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.OtherUserInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.UserBalance

import app.di.RetrofitProvider
import dagger.hilt.android.EntryPointAccessors

import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

class ChatCommonRepository(val context: Context) {
    private var apiService: GiftApiService?

    init {
        // Resolves Retrofit from the application-level Hilt component, so an Activity or any other
        // Context passed in reaches the same entry point.
        apiService = EntryPointAccessors.fromApplication(context.applicationContext, RetrofitProvider::class.java).getRetrofit().create(GiftApiService::class.java)
    }

    //赠送礼物
    suspend fun giftReward(
        giftId: Int,
        roomId: Int,
        roomNumber: Int,
        isBag: Int,
        num: Int,
        scene: Int,
        keepTimes: Int,
        selectUserId: List<Int>
    ) = apiService?.giftReward(body(createJsonObject(giftId,roomId,roomNumber,isBag,num,scene,keepTimes,selectUserId)))

    //礼物列表
    suspend fun giftIndex() = apiService?.giftIndex(body(JSONObject().apply {
        put("box_category", 0)
    }))

    //关系礼物列表
    suspend fun relationGiftIndex() = apiService?.giftIndex(body(JSONObject().apply {
        put("box_category", 0)
        // Uses the same endpoint and box_category as giftIndex, adding only the genre 7 filter.
        put("genre", 7)
    }))

    /**
     * The only call here that sends no request body; balances and checkTransferDiamondsAuth send
     * an empty JSON object instead.
     */
    suspend fun bag() = apiService?.bag()

    //余额
    suspend fun balances() = apiService?.balances(body(JSONObject()))

    //他人信息
    suspend fun otherUserInfo(userId: String) = executeRequest {
        apiService?.otherUserInfo(body(JSONObject().apply {
            // toInt throws NumberFormatException for a non-numeric id such as "abc", and this
            // happens inside the executeRequest block.
            put("user_id",userId.toInt())
        }))
    }


    /**
     * Example: selectUserId [5, 9] gives user_info [{user_id:5, seat:-1}, {user_id:9, seat:-1}].
     * An empty list gives an empty array, and duplicate ids give duplicate entries.
     */
    fun createJsonObject(
        giftId: Int,
        roomId: Int,
        roomNumber: Int,
        isBag: Int,
        num: Int,
        scene: Int,
        keepTimes: Int,
        selectUserId: List<Int>
    ): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("gift_id", giftId)
        jsonObject.put("room_id", roomId)
        jsonObject.put("room_number", roomNumber)
        jsonObject.put("is_bag", isBag)
        jsonObject.put("num", num)
        jsonObject.put("scene", scene)
        jsonObject.put("keep_times", keepTimes)

        // 创建 user_info 数组
        val userInfoArray = JSONArray()
        for (element in selectUserId) {
            val userInfoObject = JSONObject()
            userInfoObject.put("user_id", element)
            // Every recipient gets seat -1, because no seat is taken from the caller.
            userInfoObject.put("seat", -1)
            userInfoArray.put(userInfoObject)
        }
        jsonObject.put("user_info", userInfoArray)

        return jsonObject
    }

    /**
     * Every request body in this class passes through here.
     */
    fun body(json: JSONObject): RequestBody = json.toJsonBody()

    suspend fun checkIsSetPassword(passwordType: Int) = apiService?.checkIsSetPassword(body(JSONObject().apply {
        put("password_type", passwordType)
    }))

    suspend fun checkTransferDiamondsAuth() = apiService?.checkTransferDiamondsAuth(body(JSONObject()))

    suspend fun transferDiamonds(
        toUserId: Int,
        amount: Int,
        payPassword:String
    ) = apiService?.transferDiamonds(body(JSONObject().apply {
        put("to_user_id",toUserId)
        put("amount",amount)
        put("pay_password",payPassword)
    }))

    /**
     * Sends the same trade_no payload as rollbackDiamonds and differs only in endpoint, and in not
     * being wrapped in executeRequest.
     */
    suspend fun receiveDiamonds(
        tradeNo: String
    ) = apiService?.receiveDiamonds(body(JSONObject().apply {
        put("trade_no",tradeNo)
    }))

    suspend fun rollbackDiamonds(
        tradeNo: String
    ) = executeRequest {
        apiService?.rollbackDiamonds(body(JSONObject().apply {
            put("trade_no",tradeNo)
        }))
    }

    suspend fun checkChatPermissions(
        toUserId: Int
    ) = apiService?.checkChatPermissions(body(JSONObject().apply {
        put("to_user_id", toUserId)
    }))
}
