package repository

import com.star.cosmo.common.ktx.toJsonBody
import app.room.api.RoomApi
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Base of the room repository (app.room.listener.ApiProvider): a request is a call of its room API,
 * made off the main thread as a [Flow] of the server's reply.
 */
abstract class BaseRepository {

    abstract val api: RoomApi

    /** The JSON body of a request. */
    fun body(json: JSONObject): RequestBody = json.toJsonBody()

    /**
     * Each collect makes the call again. flowOn runs it on the IO dispatcher while the collector
     * stays on its own. An exception from the call reaches the collector.
     */
    fun <T> request(call: ApiCall<T>): Flow<BaseResponse<T>> = flow { emit(call.invoke(this@BaseRepository)) }.flowOn(Dispatchers.IO)
}

/** One call of a repository's room API: [invoke] sends it and answers the server's reply. */
abstract class ApiCall<T> {
    abstract suspend fun invoke(repository: BaseRepository): BaseResponse<T>
}
