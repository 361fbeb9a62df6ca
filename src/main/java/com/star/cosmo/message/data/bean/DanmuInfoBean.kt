package com.star.cosmo.message.data.bean

/** The current headline round's award info: when the round started (seconds). */
data class DanmuInfoBean(val round_start_time: Long)
