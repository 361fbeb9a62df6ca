package app.common.flow

import com.star.cosmo.common.ktx.toJsonBody
import commonapi.CommonApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Repository over the common API; app.di.SingletonModuleImpl builds one and sets its service.
 * A request is a block that emits the server's replies, run off the main thread as a [Flow].
 */
class CommonRepository {

    /**
     * Must be set before any request; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonApiService: CommonApiService

    fun apiService(): CommonApiService = commonApiService

    /** The JSON body of a request. */
    fun body(json: JSONObject): RequestBody = json.toJsonBody()

    /**
     * flowOn moves only the block to IO; collectors stay on their own dispatcher and may touch
     * views.
     */
    fun <T> request(block: suspend (FlowCollector<T>) -> Unit): Flow<T> = flow { block(this) }.flowOn(Dispatchers.IO)
}
