package com.star.cosmo.mine.bean

/** A user's application to join the guild: status 0 waiting, 1 agreed, 2 refused. */
data class ApplyGuildItem(
    val applyId: Int,
    val userId: Int,
    val nickname: String?,
    val avatar: String?,
    var status: Int,
    val createTime: Long
)
