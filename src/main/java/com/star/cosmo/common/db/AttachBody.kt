package com.star.cosmo.common.db

/** The attachment of an interaction on a moment (a like): the moment and who did it. */
data class AttachBody(
    val momentsId: Int,
    val fromUserId: AttachUser
)

/** A user as an interaction message names them. */
data class AttachUser(
    val userId: Int,
    val nickname: String?,
    val avatar: String?
)
