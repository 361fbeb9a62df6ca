package com.star.cosmo.square.data

/** A comment of a moment: who wrote it (their name and avatar), the text and when (seconds). */
data class Comment(
    val commentId: Int,
    val userId: Int,
    val userNickname: String?,
    val avatar: String?,
    val content: String?,
    val createTime: Long
)
