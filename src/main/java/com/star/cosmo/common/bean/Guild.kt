package com.star.cosmo.common.bean

/** The guild a logged-in user belongs to (0: none). */
data class Guild(
    val guild_id: Int = 0
)
