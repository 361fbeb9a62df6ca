package square

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import squareapi.SquareApiService

/** Repository of the square's view models over the square API. */
class SquareRepository(@JvmField val api: SquareApiService) {

    /** The JSON body of a request. */
    fun body(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
}
