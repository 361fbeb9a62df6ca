package app.couple.repo

import com.star.cosmo.common.ktx.toJsonBody
import okhttp3.RequestBody
import org.json.JSONObject
import relation.api.RelationApi

/** The couple link calls shared by the main screens; nothing is sent while [relationApi] is unset. */
class MainCommonRepository(@JvmField var relationApi: RelationApi? = null) {
    /**
     * Only builds a body: it sends nothing and needs no relationApi.
     */
    fun body(json: JSONObject): RequestBody = json.toJsonBody()
}
