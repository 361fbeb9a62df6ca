package com.star.cosmo.common.bean

/**
 * Risk-control state of the user: the measures in force, each stamped on arrival with the device's
 * uptime in seconds ([Risk.deviceTime]) so its remaining time can be counted locally.
 */
data class RiskBean(
    val res: List<Risk>?
)

/**
 * deviceTime is a var so it can be stamped after parsing.
 */
data class Risk(
    val type: String,
    val duration: Long,
    var deviceTime: Long
)
