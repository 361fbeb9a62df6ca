package com.star.cosmo.mine.bean

/** A guild's figures for a period. */
data class GuildStatistics(
    val memberCount: Int,
    val newMemberCount: Int,
    val applyCount: Int
)
