package com.star.cosmo.home.bean

/** A party room category: one tab of the home party page. */
data class RoomCategoryBeanItem(
    val id: Int,
    val name: String,
    val service_type: Int
)
