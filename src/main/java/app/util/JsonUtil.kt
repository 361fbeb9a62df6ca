package app.util

import com.google.gson.Gson

/** JSON to beans, with one Gson. */
object JsonUtil {
    private val gson = Gson()

    /**
     * A null json gives null; json that does not parse throws Gson's JsonSyntaxException.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
