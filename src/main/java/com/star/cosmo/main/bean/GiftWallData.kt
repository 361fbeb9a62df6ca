package com.star.cosmo.main.bean

/** The gifts a user has received: each gift's id, name, icon and count. */
data class GiftWallData(
    val list: List<Map<String, Any>>?
)
