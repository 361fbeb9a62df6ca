package com.star.cosmo.mine.bean

/** A page of a guild's members and how many it has. */
data class GuildMemberData(
    val list: List<GuildMemberInfo>?,
    val count: Int
)
