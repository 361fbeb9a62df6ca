package com.star.cosmo.mine.bean

/** A page of the guild square. */
data class GuildEntity(
    val list: List<GuildItem>?,
    val count: Int
)
