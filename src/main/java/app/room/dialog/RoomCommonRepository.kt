package app.room.dialog

import android.content.Context
import app.di.RetrofitProvider
import dagger.hilt.android.EntryPointAccessors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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

    companion object {
        /** The JSON body of a request. */
        @JvmStatic
        fun jsonBody(json: JSONObject): RequestBody =
            json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
