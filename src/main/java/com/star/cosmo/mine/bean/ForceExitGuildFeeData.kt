package com.star.cosmo.mine.bean

/** The diamonds it costs to leave a guild at once. */
data class ForceExitGuildFeeData(
    val fee: Long
)
