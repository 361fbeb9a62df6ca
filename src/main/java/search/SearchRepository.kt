package search

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import searchapi.SearchApiService

/**
 * Repository of the search screen over the search API. A request is a block that emits the
 * server's replies, run off the main thread as a [Flow].
 */
class SearchRepository(val mApi: SearchApiService) {

    /** The JSON body of a request. */
    fun body(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    fun request(block: suspend FlowCollector<BaseResponse<*>>.() -> Unit): Flow<BaseResponse<*>> =
        flow { block() }.flowOn(Dispatchers.IO)
}
