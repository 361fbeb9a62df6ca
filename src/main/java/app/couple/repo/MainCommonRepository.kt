package app.couple.repo

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import relation.api.RelationApi

/** The couple link calls shared by the main screens; nothing is sent while [relationApi] is unset. */
class MainCommonRepository(@JvmField var relationApi: RelationApi? = null) {
    fun body(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
}
