package com.star.cosmo.common.bean

/** The stickers (animated emoji) users can send in a room. */
data class Stickers(
    val list: List<Sticker> = emptyList(),
) {
    /** A sticker (animated emoji) sent in a room. */
    data class Sticker(
        val id: Int = 0,
        val url: String? = null,
    )
}
