package com.star.cosmo.mine.bean

/** The user's guild (null when in none) and their role in it: 1 chief, 2 member. */
data class MyGuildItem(
    val guild: GuildItem?,
    val roleType: Int
)
