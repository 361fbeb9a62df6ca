package com.star.cosmo.mine.bean

/** The gift boxes of a category (/v1/box/getBoxConfigsByCategory). */
data class ConfigsByCategoryBean(
    val box_configs: List<BoxConfig>?
) {
    /** A box: its name, its price in diamonds and its picture. */
    data class BoxConfig(
        val id: Int,
        val name: String?,
        val price: Int,
        val background: String?
    )
}
