package com.star.cosmo.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Third-party settings loaded at start: the COS storage blocks for debug and release builds.
 */
data class ThirdPartyConfig(
    val cos: Cos,
    @SerializedName("h5_pay")
    val isH5Pay: Boolean = false
)

/**
 * dev is used by debuggable builds and online by the others (isDebug); urlToCdn reads only online.
 */
data class Cos(
    val dev: Dev,
    val online: Online
)

/** Storage of debug builds; [ori] is the storage host that images are served from, [cdn] its CDN address. */
data class Dev(
    val bucket: String,
    val region: String,
    val appid: String,
    val ori: String?,
    val cdn: String?
)

/** Storage of release builds; the same fields as [Dev]. */
data class Online(
    val bucket: String,
    val region: String,
    val appid: String,
    val ori: String?,
    val cdn: String?
)
