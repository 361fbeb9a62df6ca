package com.star.cosmo.room.bean.signalling

/** Where a banner leads: type 1 a web page ([uri]), any other type the banner's room. */
data class Nav_to(
    val type: Int = 0,
    val uri: String? = null,
)
