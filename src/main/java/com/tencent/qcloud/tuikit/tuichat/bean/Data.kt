/*
 * Gson payload nested in Command; the JSON keys FromId and ToId are capitalised, the rest are
 * snake_case, and create_time is a Long.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("attach") val attach: String,
    @SerializedName("create_time") val createTime: Long,
    @SerializedName("FromId") val fromId: Int,
    @SerializedName("remark") val remark: String,
    @SerializedName("sub_type") val subType: Int,
    @SerializedName("ToId") val toId: Int
)
