package com.star.cosmo.common.db

/** The attachment of a new follower (关注): who follows. */
data class AttachAttentionBody(
    val userId: Int,
    val nickname: String?,
    val avatar: String?
)
