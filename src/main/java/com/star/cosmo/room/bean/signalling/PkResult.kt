package com.star.cosmo.room.bean.signalling

/** Signal 32: the result of a PK. */
data class PkResult(val win: Int = 0, val red_total: Int = 0, val blue_total: Int = 0)
