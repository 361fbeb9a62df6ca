package com.star.cosmo.mine.bean

/** The form of an application to found a guild. */
data class ApplyGuildParam(
    val account: String,
    val guildName: String,
    val contact: String,
    val number: String
)
