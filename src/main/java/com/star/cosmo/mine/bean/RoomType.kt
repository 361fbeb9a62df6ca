package com.star.cosmo.mine.bean

/** A category a guild member's room may take. */
data class RoomType(
    val roomCategoryId: Int,
    val name: String?
)
