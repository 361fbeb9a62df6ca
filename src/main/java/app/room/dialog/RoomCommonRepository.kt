package app.room.dialog

import com.star.cosmo.common.ktx.toJsonBody
import android.content.Context
import app.di.RetrofitProvider
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.UserBalance
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.GiftSeatBean
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.main.bean.Relationships
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.room.bean.GameActBean
import com.star.cosmo.room.bean.GameConfigBean
import com.star.cosmo.room.bean.Redemption
import dagger.hilt.android.EntryPointAccessors
import okhttp3.RequestBody
import org.json.JSONArray
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import roomapi.RoomApiService

/**
 * Repository over the room API, for code outside the DI graph: the service is built from the
 * app's shared Retrofit, looked up from [context]; null when the app has no graph.
 */
class RoomCommonRepository(context: Context) {

    /**
     * Any failure to reach the graph or build the service gives null instead of throwing. The
     * nullable calls below then return null without sending a request. fetchPartyList instead
     * requires api and throws when it is null.
     */
    val api: RoomApiService? = runCatching {
        // The application context keeps the repository from holding an activity.
        EntryPointAccessors.fromApplication(context.applicationContext, RetrofitProvider::class.java)
            .getRetrofit().create(RoomApiService::class.java)
    }.getOrNull()

    /** The same service under the name the request helpers use. */
    val roomApi: RoomApiService? get() = api

    /** One page of party rooms, with the HTTP reply around it. */
    suspend fun fetchPartyList(body: JSONObject): Response<BaseResponse<PartyListBean>> =
        api!!.getPartyListResponse(toRequestBody(body))

    /** The user's wallet balance (v1/wallet/balance); null when the call failed. */
    suspend fun getUserBalance(): BaseResponse<UserBalance>? =
        executeRequest { api?.balances(jsonBody(JSONObject())) }
    /** The room's info (v1/room/getRoomInfo). */
    suspend fun getRoomInfoCoroutine(params: JSONObject): BaseResponse<RoomInfoBean>? =
        api?.getRoomInfo(toRequestBody(params))

    /**
     * Sets the room's password (v1/room/updateRoomSetting); [voiceRoomName], as its callers name
     * it, is sent as the password, where "99999999" takes the password off.
     */
    suspend fun updateRoomSetting(roomId: Int, voiceRoomName: String): BaseResponse<String>? =
        roomSetting(JSONObject().put("room_id", roomId).put("password", voiceRoomName))

    /** The room's background picture (v1/room/updateRoomSetting). */
    suspend fun updateRoomInfo(roomId: Int, background: String): BaseResponse<String>? =
        roomSetting(JSONObject().put("room_id", roomId).put("background", background))

    /** Seat scoring on (1) or off (2) (v1/room/updateRoomSetting, seat_score_status). */
    suspend fun switchScore(roomId: Int, countStatus: Int): BaseResponse<String>? =
        roomSetting(JSONObject().put("room_id", roomId).put("seat_score_status", countStatus))

    /**
     * Shared by the three setting calls. Each sends room_id plus only the one field it changes.
     */
    private suspend fun roomSetting(params: JSONObject): BaseResponse<String>? =
        executeRequest { api?.updateRoomSetting(toRequestBody(params)) }

    /**
     * Clears seat scores (v1/seat/clearSeatScore): of one seat and its user, or with -1 for both
     * [seatNum] and [type] of the whole room.
     */
    suspend fun cleanScore(roomId: Int, seatNum: Int, type: Int): BaseResponse<String>? =
        executeRequest {
            // The third argument is sent under user_id. clearOwnSeatScore passes the logged-in
            // user's id here.
            api?.clearSeatScore(toRequestBody(JSONObject().put("room_id", roomId).put("seat_number", seatNum).put("user_id", type)))
        }

    /** A seated user's score contributors (v1/seat/getSeatUserScoreContributeList). */
    suspend fun queryUserScoreList(para: JSONObject) =
        executeRequest { api?.getSeatContributeList(toRequestBody(para)) }

    /** Switches the room to party mode (1) or to PK (2) with its two durations (v1/room/startPK). */
    suspend fun startPk(roomId: Int, mode: Int, pkTime: Int, punishTime: Int): BaseResponse<Relationships>? =
        executeRequest {
            // Both durations are sent with either mode, including party mode (1).
            api?.startPk(toRequestBody(JSONObject().put("room_id", roomId).put("model_type", mode)
                .put("pk_time", pkTime).put("punish_time", punishTime)))
        }
    /** An activity: its state and the goods its coins are bought as. */
    suspend fun getGameActivity(activityId: Int): BaseResponse<GameActBean>? =
        api?.getActivity(toRequestBody(JSONObject().put("activity_id", activityId)))

    /** The same call under the name the purchase dialogs use. */
    suspend fun gameActivity(activityId: Int): BaseResponse<GameActBean>? = getGameActivity(activityId)

    /** The same call under the name the singing game's point purchase sheet uses. */
    suspend fun getGameGoodsInfo(activityId: Int): BaseResponse<GameActBean>? = getGameActivity(activityId)

    /** The user's coins (keys) of an activity. */
    suspend fun getBoxKeys(activityId: Int): BaseResponse<Int>? =
        api?.getScore(toRequestBody(JSONObject().put("activity_id", activityId)))?.let {
            // Only the point of the score reply is kept, with its code and message. A null data
            // gives a null point.
            BaseResponse(it.code, it.msg, it.data?.point)
        }

    /** The prizes of an activity and its rules. */
    suspend fun getPrizeList(activityId: Int) =
        api?.getActivityIndex(toRequestBody(JSONObject().put("activity_id", activityId)))

    /** The latest draws of an activity (its winners). */
    suspend fun getWinnerList(activityId: Int) =
        api?.getRedemptionList(toRequestBody(JSONObject().put("activity_id", activityId).put("page_size", 20).put("page_index", 1)))

    /** Draws [num] times in the room, spending a coin a draw. */
    suspend fun openBox(activityId: Int, num: Int, roomId: Int, toUserId: Int, linkActivity: Int, type: Int): BaseResponse<Redemption>? =
        api?.getRedemption(toRequestBody(JSONObject().put("activity_id", activityId).put("num", num).put("room_id", roomId)
            .put("to_user_id", toUserId).put("link_activity", linkActivity).put("type", type)))

    /** Buys [num] of the goods, paid in diamonds. */
    suspend fun buyGoods(goodsId: Int, num: Int): BaseResponse<Empty>? =
        api?.buyGoods(toRequestBody(JSONObject().put("goods_id", goodsId).put("num", num)))

    /** Buys [num] wish coins of the activity: its coin goods, paid in diamonds; null when the activity can't be had. */
    suspend fun buyWishCoin(activityId: Int, num: Int): BaseResponse<Empty>? {
        // Two requests in sequence. A null reply, data or goods list returns null, and nothing is
        // bought.
        val goods = getGameActivity(activityId)?.data?.goods_list ?: return null
        // num is passed unchanged as the goods count.
        return buyGoods(goods.id, num)
    }

    /** Hides the user from an activity's rank, or shows them again. */
    suspend fun hideActivityRank(activityId: Int, hide: Boolean): BaseResponse<GameConfigBean>? =
        api?.hideActivityRank(toRequestBody(JSONObject().put("activity_id", activityId).put("is_hide", if (hide) 1 else 0)))

    /** Whether the user is hidden from an activity's rank. */
    suspend fun isActivityRankHidden(activityId: Int): BaseResponse<GameConfigBean>? =
        api?.isActivityRankHidden(toRequestBody(JSONObject().put("activity_id", activityId)))

    /** The make-a-wish calls, under the names its sheet uses. */
    suspend fun getWishInfo(activityId: Int) = getGameActivity(activityId)

    /**
     * Returns the raw score reply, unlike getBoxKeys, which keeps only the point.
     */
    suspend fun openBoxRequest(activityId: Int) =
        api?.getScore(toRequestBody(JSONObject().put("activity_id", activityId)))

    suspend fun getRankInfo(activityId: Int) = isActivityRankHidden(activityId)

    suspend fun getPrizeInfo(activityId: Int) = getPrizeList(activityId)

    suspend fun drawPrize(activityId: Int, num: Int, roomId: Int, toUserId: Int, linkActivity: Int, type: Int) =
        openBox(activityId, num, roomId, toUserId, linkActivity, type)

    /** The singing game's calls, under the names its sheet uses. */
    suspend fun getRankConfig(activityId: Int) = getGameActivity(activityId)

    /**
     * Both of these read the winners' list: page 1, 20 entries.
     */
    suspend fun getPointConfig(activityId: Int) = getWinnerList(activityId)

    suspend fun getRecords(activityId: Int) = getWinnerList(activityId)

    /** The rules of an activity (the points one opening costs); the body names the activity. */
    suspend fun lotteryExchangeRecord(body: JSONObject) = api?.getActivityIndex(toRequestBody(body))

    /** Opens [times] boxes of the activity. */
    suspend fun openBox(activityId: Int, times: Int) = openBox(activityId, times, 0, 0, 0, 0)

    /**
     * The four body helpers below are one conversion under the names different callers use.
     */
    companion object {
        /** The body of a gift call: the gift, the room, whether from the bag, how many to each of the seats' users. */
        @JvmStatic
        fun buildGiftJson(giftId: Int, roomId: Int, roomNumber: String?, isBag: Int, count: Int, seats: List<GiftSeatBean>): JSONObject =
            JSONObject().apply {
                put("gift_id", giftId)
                put("room_id", roomId)
                // org.json drops a key put with null, so a null room number is sent as empty text
                // to keep the key.
                put("room_number", roomNumber ?: "")
                put("is_bag", isBag)
                put("gift_number", count)
                // The seats are written to JSON text and parsed back, so the array holds plain
                // JSON values and not the beans.
                put("seat_list", JSONArray(seats.toJson()))
            }


        /** The JSON body of a request. */
        @JvmStatic
        fun jsonBody(json: JSONObject): RequestBody =
            json.toJsonBody()

        // Alias of jsonBody.
        @JvmStatic
        fun toRequestBody(json: JSONObject): RequestBody = jsonBody(json)

        @JvmStatic
        fun createBody(json: JSONObject): RequestBody = jsonBody(json)

        @JvmStatic
        fun toJsonRequestBody(json: JSONObject): RequestBody = jsonBody(json)
    }
}
