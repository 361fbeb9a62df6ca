/*
 * Gson model of a message command: business type, type and a nested Data payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName

data class Command(
    @SerializedName("business_type") val businessType: Int,
    @SerializedName("data") val `data`: Data,
    @SerializedName("type") val type: Int
)
