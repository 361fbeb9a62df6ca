package com.star.cosmo.common.ktx

/** Newest app version; an empty [download_url] means there is nothing to download. */
data class Version(
    val version_name: String,
    val download_url: String?,
    val content: String,
    val version_code: Int,
    val title: String,
    val force_update: Int,
    val status: Int,
    val md5: String
)
