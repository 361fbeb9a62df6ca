package com.star.cosmo.main.bean

/** The couple link's price and how many days it lasts. */
data class CpConfig(
    val price: Int,
    val days: Int
)
