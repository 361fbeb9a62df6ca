package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName
import com.star.cosmo.common.db.ForceRemoveRelation

/**
 * JSON keys come from the annotations, so Kotlin names can change freely. A relation-removal
 * application (businessID c2c_apply_remove_relation) carries force_remove_relation.
 */
data class BusinessMessage(
    @SerializedName("action") val action: Int,
    @SerializedName("command") val command: Command,
    @SerializedName("message") val message: String,
    @SerializedName("version") val version: String,
    @SerializedName("businessID") val businessID: String? = null,
    @SerializedName("force_remove_relation") val force_remove_relation: ForceRemoveRelation = ForceRemoveRelation(0, 0, 0)
)
