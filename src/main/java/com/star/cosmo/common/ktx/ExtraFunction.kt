package com.star.cosmo.common.ktx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import base.BaseApplication
import com.google.gson.JsonParser
import com.star.cosmo.common.view.LevelTextView

/** A login password: 8 to 16 letters and digits, with at least one upper-case letter, one lower-case letter and one digit. */
fun isValidPassword(password: String): Boolean =
    Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,16}$").matches(password)

/** Whether the value is there and its text is not empty. */
fun Any?.isNotNullOrNotEmpty(): Boolean = this != null && this.toString().isNotEmpty()

/** The UTF-8 text stored under [key] of a user's custom info (IM profile fields), or null. */
fun getStringFromByte(customInfo: Map<String, ByteArray?>?, key: String): String? =
    customInfo?.get(key)?.toString(Charsets.UTF_8)

/** Whether a user's `profile` custom info asks to enter rooms unseen (`enter_room_status` 1). */
fun isHideEnterRoom(profile: String?): Boolean {
    // A null or empty profile means the user is not hidden.
    if (profile.isNullOrEmpty()) return false
    // Text that is not JSON or not an object, or a value that isn't a number, also reads as false.
    return runCatching {
        JsonParser.parseString(profile).asJsonObject.get("enter_room_status")?.asInt == 1
    }.getOrDefault(false)
}

/** The JSON object stored under [key] of a user's custom info, as goods id -> expiry time. */
fun Map<String, ByteArray?>.convertMap(key: String): Map<Int, Long> {
    // A missing key gives an empty map.
    val text = getStringFromByte(this, key) ?: return emptyMap()
    return runCatching {
        // One bad id or value empties the whole map. For example, {"5": 3600} gives 5 -> 3600.
        JsonParser.parseString(text).asJsonObject.entrySet()
            .associate { (id, expire) -> id.toInt() to expire.asLong }
    }.getOrDefault(emptyMap())
}

/** The address of a stored file on the storage's CDN: the storage host of the app's config is swapped for its CDN host. */
fun urlToCdn(url: String): String {
    // With no config loaded yet, the address is returned unchanged.
    val online = app.proxy.CommonApplicationProxy.thirdPartyConfig?.cos?.online ?: return url
    val ori = online.ori
    val cdn = online.cdn
    // An empty ori would match any address, so it is skipped. Every occurrence of ori is replaced.
    return if (!ori.isNullOrEmpty() && cdn != null && url.contains(ori)) url.replace(ori, cdn) else url
}

/** A server flag as a boolean: 1 is on. */
fun toBoolean(flag: Int): Boolean = flag == 1

/**
 * The level badge of [type] (0 the personal level, 1 the anchor level) in [state] (0 active, else
 * inactive) for [level], drawn as the app's level label shows it, handed to [onLoaded].
 */
fun getLevelUrlForUserType(type: Int, state: Int, level: Int, onLoaded: (Bitmap) -> Unit) {
    val badge = LevelTextView(BaseApplication.getContext(), null)
    badge.setLevel(type, state, level)
    // UNSPECIFIED lets the badge take its natural size.
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    badge.measure(unspecified, unspecified)
    badge.layout(0, 0, badge.measuredWidth, badge.measuredHeight)
    // The bitmap is at least 1×1, because createBitmap rejects a zero width or height.
    val bitmap = Bitmap.createBitmap(maxOf(badge.measuredWidth, 1), maxOf(badge.measuredHeight, 1), Bitmap.Config.ARGB_8888)
    badge.draw(Canvas(bitmap))
    // Called synchronously, on the caller's thread.
    onLoaded(bitmap)
}
