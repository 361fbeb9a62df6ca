package com.star.cosmo.main.bean

/** Whether two users are linked as a couple, and the price of a link. */
data class CheckCouple(
    val is_couple: Int,
    val price: Int
)
