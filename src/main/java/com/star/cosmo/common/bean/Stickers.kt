package com.star.cosmo.common.bean

/** Payload of an ApiService call; no caller reads its fields yet. */
class Stickers {
    /** A sticker (animated emoji) sent in a room. */
    data class Sticker(
        val url: String? = null,
    )
}
