package com.star.cosmo.square.data

/** Which moments to list: a page of pageSize, one user's (userId, -1 for all) and the feed type (0 recommended, 1 followed). */
data class MomentListParam @JvmOverloads constructor(val page: Int, val pageSize: Int, val userId: Int, val type: Int = 0)
