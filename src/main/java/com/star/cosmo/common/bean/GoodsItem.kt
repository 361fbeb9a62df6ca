package com.star.cosmo.common.bean

import com.google.gson.annotations.SerializedName

/** One item of the user's backpack: whether it is in use, and when it ends (seconds). */
data class GoodsItem(
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("goods_name")
    val goodsName: String?,
    @SerializedName("goods_icon")
    val goodsIcon: String?,
    @SerializedName("goods_end_time")
    val goodsEndTime: Long,
    @SerializedName("is_actived")
    val isActived: Boolean
)
