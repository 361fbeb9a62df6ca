package search

import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import org.json.JSONObject
import searchapi.SearchApiService

/**
 * Repository of the search screen over the search API. A request is a block that emits the
 * server's replies, run off the main thread as a [Flow].
 */
class SearchRepository(val mApi: SearchApiService) {

    /** The JSON body of a request. */
    fun body(json: JSONObject): RequestBody = json.toJsonBody()

    /**
     * Only the block's work moves to IO; flowOn leaves collection on the collector's dispatcher.
     * Nothing runs until the flow is collected.
     */
    fun request(block: suspend FlowCollector<BaseResponse<*>>.() -> Unit): Flow<BaseResponse<*>> =
        flow { block() }.flowOn(Dispatchers.IO)
}
