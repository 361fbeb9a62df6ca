package com.star.cosmo.common.bean

/** The guild the logged-in user belongs to (guild_id 0: none). */
data class Guild(
    val guild_id: Int = 0,
)
