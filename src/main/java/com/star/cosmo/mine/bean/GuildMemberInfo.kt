package com.star.cosmo.mine.bean

/** A guild member: roleType 1 is the chief; roomId is their own room (0: none). */
data class GuildMemberInfo(
    val userId: Int,
    val nickname: String?,
    val avatar: String?,
    val userNumber: Int,
    val roomId: Int,
    val roleType: Int,
    val joinTime: Long
)
