package app.relationship

import com.star.cosmo.common.ktx.toJsonBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mainapi.MainApiService
import okhttp3.RequestBody
import org.json.JSONObject

/** The visit logs' calls; a request is a block that emits the server's replies, off the main thread. */
class RelationshipRepository(@JvmField val api: MainApiService) {
    /**
     * flowOn moves the block's calls and emits to IO, while collectors keep their own dispatcher,
     * such as Main.
     */
    fun <T> request(block: suspend (FlowCollector<T>) -> Unit): Flow<T> = flow { block(this) }.flowOn(Dispatchers.IO)

    /**
     * Sends the JSON object as a JSON request body.
     */
    fun body(json: JSONObject): RequestBody = json.toJsonBody()
}
