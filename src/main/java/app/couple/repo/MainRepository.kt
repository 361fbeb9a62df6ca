package app.couple.repo

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import relation.api.RelationApi

/** The main module's calls on relations (intimacy, removal, couples, follows). */
class MainRepository(@JvmField val relationApi: RelationApi) {
    /** A JSON request body of [json]. */
    fun body(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
}
