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

    val api: RoomApiService? = runCatching {
        EntryPointAccessors.fromApplication(context.applicationContext, RetrofitProvider::class.java)
            .getRetrofit().create(RoomApiService::class.java)
    }.getOrNull()

    /** The same service under the name the request helpers use. */
    val roomApi: RoomApiService? get() = api

    /** One page of party rooms, with the HTTP reply around it. */
    suspend fun fetchPartyList(body: JSONObject): Response<BaseResponse<PartyListBean>> =
        api!!.getPartyListResponse(toRequestBody(body))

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

    private suspend fun roomSetting(params: JSONObject): BaseResponse<String>? =
        executeRequest { api?.updateRoomSetting(toRequestBody(params)) }

    /**
     * Clears seat scores (v1/seat/clearSeatScore): of one seat and its user, or with -1 for both
     * [seatNum] and [type] of the whole room.
     */
    suspend fun cleanScore(roomId: Int, seatNum: Int, type: Int): BaseResponse<String>? =
        executeRequest {
            api?.clearSeatScore(toRequestBody(JSONObject().put("room_id", roomId).put("seat_number", seatNum).put("user_id", type)))
        }

    /** A seated user's score contributors (v1/seat/getSeatUserScoreContributeList). */
    suspend fun queryUserScoreList(para: JSONObject) =
        executeRequest { api?.getSeatContributeList(toRequestBody(para)) }

    /** Switches the room to party mode (1) or to PK (2) with its two durations (v1/room/startPK). */
    suspend fun startPk(roomId: Int, mode: Int, pkTime: Int, punishTime: Int): BaseResponse<Relationships>? =
        executeRequest {
            api?.startPk(toRequestBody(JSONObject().put("room_id", roomId).put("model_type", mode)
                .put("pk_time", pkTime).put("punish_time", punishTime)))
        }

    /** The user's wallet balance (v1/wallet/balance); null when the call failed. */
    suspend fun getUserBalance(): BaseResponse<UserBalance>? =
        executeRequest { api?.balances(jsonBody(JSONObject())) }

    companion object {
        /** The body of a gift call: the gift, the room, whether from the bag, how many to each of the seats' users. */
        @JvmStatic
        fun buildGiftJson(giftId: Int, roomId: Int, roomNumber: String?, isBag: Int, count: Int, seats: List<GiftSeatBean>): JSONObject =
            JSONObject().apply {
                put("gift_id", giftId)
                put("room_id", roomId)
                put("room_number", roomNumber ?: "")
                put("is_bag", isBag)
                put("gift_number", count)
                put("seat_list", JSONArray(seats.toJson()))
            }


        /** The JSON body of a request. */
        @JvmStatic
        fun jsonBody(json: JSONObject): RequestBody =
            json.toJsonBody()

        @JvmStatic
        fun toRequestBody(json: JSONObject): RequestBody = jsonBody(json)

        @JvmStatic
        fun createBody(json: JSONObject): RequestBody = jsonBody(json)
    }
}
