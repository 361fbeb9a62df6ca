package com.star.cosmo.mine.bean

/** A page of guild records (applications, notices). */
data class GuildDataEntity<T>(
    val list: List<T>?,
    val count: Int
)
