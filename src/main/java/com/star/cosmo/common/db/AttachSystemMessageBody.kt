package com.star.cosmo.common.db

/** The body of a plain system message: its text and an optional sticker. */
data class AttachSystemMessageBody(
    val sticker_url: String?,
    val content: String?,
    val active: Boolean,
    val distance: String?
)
