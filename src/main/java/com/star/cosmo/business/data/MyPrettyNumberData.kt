package com.star.cosmo.business.data

/** A pretty number the user owns: whether it is in use, and when it ends (seconds). */
data class MyPrettyNumberData(
    val id: Int,
    val number: String,
    val status: Int,
    val end_time: Long
)
