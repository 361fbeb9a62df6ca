package com.star.cosmo.mine.bean

/** A guild as the guild square and "my guild" show it. */
data class GuildItem(
    val guildId: Int,
    val guildName: String?,
    val icon: String?,
    val userNumber: Int,
    val briefing: String?,
    val memberCount: Int
)
