package com.star.cosmo.mine.bean

import com.google.gson.annotations.SerializedName

/** Whether the user's real name is certified, and the certified identity (the ID number masked). */
data class UserCertification(
    @SerializedName("is_certified")
    val isCertified: Boolean,
    @SerializedName("user_certification")
    val userCertification: Identity?
) {
    /**
     * The certified person's masked ID number and real name; either may be null.
     */
    data class Identity(val number: String?, val realname: String?)
}
