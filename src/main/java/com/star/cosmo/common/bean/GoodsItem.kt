package com.star.cosmo.common.bean

/** One item of the user's backpack. */
data class GoodsItem(
    val goodsId: Int,
    val goodsName: String?,
    val goodsIcon: String?,
    val goodsEndTime: Long,
    val isActived: Int
)
