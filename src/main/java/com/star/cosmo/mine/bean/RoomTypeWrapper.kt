/*
 * Wraps the list of room categories that GuildViewModel.roomCategories returns.
 */
package com.star.cosmo.mine.bean

data class RoomTypeWrapper(
    val list: List<RoomType>?
)
