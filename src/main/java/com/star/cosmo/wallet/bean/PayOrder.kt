package com.star.cosmo.wallet.bean

/** A recharge order: its number, the string the payment service is handed, and whether it is paid (1). */
data class PayOrder(
    val order_no: String,
    val pay_info: String?,
    val status: Int
)
