package com.star.cosmo.common.bean

/** The first-recharge packages: each a price in yuan with the diamonds and rewards it brings. */
data class FirstCharge(
    val list: List<FirstChargeItem>?
) {
    /**
     * recharge_amount is the price in yuan; diamond is what the package adds.
     */
    data class FirstChargeItem(
        val first_recharge_id: Int,
        val recharge_amount: Int,
        val diamond: Long,
        val rewards: List<String>?
    )
}
