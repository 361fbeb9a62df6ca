package com.star.cosmo.mine.bean

/** A page of the guild square, optionally filtered by a name or ID. */
data class SquareGuildListParam(
    val pageNum: Int,
    val pageSize: Int,
    val keyword: String? = null
)
