package com.star.cosmo.common.bean

import com.google.gson.JsonParser

/**
 * Signal 24: fields of a user's profile that changed; unset fields are null (enter_room_hide -1).
 * [user_mall] is the JSON of the user's goods (goods id -> expiry time).
 */
data class UserProfileChange(
    val user_name: String? = null,
    val user_avatar: String? = null,
    val user_level: String? = null,
    val live_level: String? = null,
    val user_mall: String? = null,
    val enter_room_hide: Int = -1,
) {
    /**
     * Parsed again on every read. It is null when user_mall is unset, is not a JSON object, or
     * holds a value that isn't a number. For example, {"12": 3600} gives "12" -> 3600.
     */
    val userMallMap: Map<String, Long>?
        get() = user_mall?.let { mall ->
            runCatching {
                JsonParser.parseString(mall).asJsonObject.entrySet().associate { (id, expire) -> id to expire.asLong }
            }.getOrNull()
        }
}
