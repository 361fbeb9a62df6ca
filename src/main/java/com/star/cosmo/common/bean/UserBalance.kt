/*
 * Holds a user's balance as Gson reads it from JSON: diamond and xcoin amounts with their frozen
 * parts and a status code.
 */
package com.star.cosmo.common.bean

import com.google.gson.annotations.SerializedName

data class UserBalance(
    @SerializedName("diamond")
    val diamond: Long,
    @SerializedName("diamond_gain")
    val diamond_gain: Long,
    @SerializedName("freeze_diamond")
    val freeze_diamond: Long,
    @SerializedName("xcoin")
    val xcoin: Long,
    @SerializedName("freeze_xcoin")
    val freezeXcoin: Long,
    @SerializedName("status")
    val status: Int,
)
