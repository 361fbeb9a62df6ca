package com.star.cosmo.common.bean

/** Which interaction messages to list: their business type. */
data class InterationListParam(val type: Int)
