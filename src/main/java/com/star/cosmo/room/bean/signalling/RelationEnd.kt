package com.star.cosmo.room.bean.signalling

/** Signal 20: a CP relation ended, its group, value and whether it was achieved (1). */
data class RelationEnd(
    val group: Int = 0,
    val real_val: Int = 0,
    val is_achieved: Int = 0,
)
