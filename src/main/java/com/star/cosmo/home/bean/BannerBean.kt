package com.star.cosmo.home.bean

/** One banner of the home carousel: its image, and where a tap on it leads. */
data class BannerBean(
    val id: Int,
    val image: String?,
    val navi: Navi
) {
    /** type_id 1: open url. */
    data class Navi(val type_id: Int, val url: String?)
}
