package app.base

import com.star.cosmo.common.ktx.toJsonBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Base of the repositories that hold an injected API service (app.home.ApiHolder,
 * MessageRepository). A request is a block that emits the server's replies, run off the main
 * thread as a [Flow]; its body is a JSON object.
 */
abstract class BaseRepository {

    /**
     * The block runs on IO whatever the collector's context. The flow is cold, so each collection
     * runs the block again.
     */
    fun <T> request(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block).flowOn(Dispatchers.IO)

    /** The JSON body of a request. */
    fun JSONObject.body(): RequestBody = toJsonBody()

    /**
     * The JvmName keeps this apart from the extension body(), which has the same JVM signature.
     */
    @JvmName("jsonBody")
    fun body(json: JSONObject): RequestBody = json.toJsonBody()
}
