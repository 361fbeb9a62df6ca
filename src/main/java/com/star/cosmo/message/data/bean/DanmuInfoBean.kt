package com.star.cosmo.message.data.bean

/**
 * The current headline round's award info: when the round started (seconds), and the headline
 * grabbed in it (who, and the text shown as danmaku).
 */
data class DanmuInfoBean(
    val round_start_time: Long,
    val nick_name: String? = null,
    val content: String? = null
)
