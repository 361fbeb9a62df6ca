package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the annotations, so Kotlin names can change freely.
 */
data class BusinessMessage(
    @SerializedName("action") val action: Int,
    @SerializedName("command") val command: Command,
    @SerializedName("message") val message: String,
    @SerializedName("version") val version: String
)
