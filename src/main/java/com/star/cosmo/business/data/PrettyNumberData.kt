package com.star.cosmo.business.data

/** A pretty number of the shop: its number and its price in diamonds for a number of days. */
data class PrettyNumberData(
    val id: Int,
    val number: String,
    val price: Long,
    val days: Int
)
