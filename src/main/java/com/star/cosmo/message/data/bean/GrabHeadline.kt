package com.star.cosmo.message.data.bean

/** The headline (抢头条) round: whether it is open, its price and its rules. */
data class GrabHeadline(
    val is_active: Boolean,
    val grab_headlines_price: Int,
    val grab_headlines_base_config: GrabHeadlineConfig
)

/** The rules of grabbing the headline: the lowest user level allowed. */
data class GrabHeadlineConfig(val limit_min_level: Int)
