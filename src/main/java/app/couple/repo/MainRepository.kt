package app.couple.repo

import com.star.cosmo.common.ktx.toJsonBody
import okhttp3.RequestBody
import org.json.JSONObject
import relation.api.RelationApi

/** The main module's calls on relations (intimacy, removal, couples, follows). */
class MainRepository(@JvmField val relationApi: RelationApi) {
    /** A JSON request body of [json]. */
    fun body(json: JSONObject): RequestBody = json.toJsonBody()
}
