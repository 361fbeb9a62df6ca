package com.star.cosmo.room.bean.signalling

/** The `data` of a room custom message: the signal's payload (`attach`, itself JSON) and its sender. */
data class DataSignal(
    val attach: String = "",
    val sub_type: Int = 0,
    val remark: String? = null,
    val fromId: Int = 0,
)
