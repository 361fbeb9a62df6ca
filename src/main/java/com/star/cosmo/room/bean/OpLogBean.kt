package com.star.cosmo.room.bean

/** A page of a room's log: each line an HTML string (OpLogAdapter), and whether it is the last page. */
data class OpLogBean(
    val list: List<String>? = null,
    val is_ended: Boolean = false,
)
