package com.star.cosmo.common.bean

/** A user's public profile page. */
data class UserCenterData(
    val user_id: Int,
    val nick_name: String?,
    val avatar: String?,
    val albums: List<Album>?,
    /** The number shown as the user's ID (a pretty number when the user holds one). */
    val user_number: String?,
    /** 1 male, 2 female, 0 not set. */
    val sex: Int,
    val signature: String?,
    val fans_num: Int,
    val follow_num: Int,
    /** 1 when the signed-in user follows this user. */
    val is_attention: Int,
    /** The room the user is in now, or null. */
    val room: Room?
) {
    /**
     * Only 1 counts as following; any other value is false.
     */
    fun isAttention(): Boolean = is_attention == 1
}
