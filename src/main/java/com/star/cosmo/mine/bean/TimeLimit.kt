package com.star.cosmo.mine.bean

/** One of a decoration's rental periods: its days and price. */
data class TimeLimit(
    val days: Int = 0,
    val price: Int = 0
)
