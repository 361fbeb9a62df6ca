package com.star.cosmo.room.bean

/** A page of decorations (goods) of the shop. */
class DecorationBean : ArrayList<DecorationBean.DecorationBeanItem>() {
    /** A decoration; goods_type is its kind (frame, banner, bubble, card, mount, ring). */
    data class DecorationBeanItem(
        val id: Int,
        val name: String?,
        val goods_type: Int?,
        val animation_path: String? = null,
    )
}
