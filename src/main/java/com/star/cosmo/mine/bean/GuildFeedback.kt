package com.star.cosmo.mine.bean

/** A guild notice. */
data class GuildFeedback(
    val content: String?,
    val createTime: Long
)
