package com.star.cosmo.message.data.bean

/**
 * What sending a top message costs: free sends left, the price (value, before the commission:
 * base_value) and its currency.
 */
data class TopMsgBean(
    val freeCount: Int,
    val value: Int,
    val base_value: Int,
    val commission: Int,
    val currency: String?
)
