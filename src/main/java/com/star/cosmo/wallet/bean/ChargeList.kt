package com.star.cosmo.wallet.bean

/** The recharge options: diamonds for a price in yuan. */
data class ChargeList(
    val list: List<Charge>
) {
    /**
     * The price stays as the server's text and is shown as is.
     */
    data class Charge(
        val id: Int,
        val diamond: Long,
        val money: String
    )
}
