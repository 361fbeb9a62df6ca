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
