package com.star.cosmo.home.bean

/** The pinned top message: who sent what, shown until end_time (seconds). */
data class TopMsgBean(
    val nickname: String?,
    val content: String?,
    val create_time: Int,
    val end_time: Int
)
