package com.star.cosmo.common.ktx

import com.blankj.utilcode.util.SizeUtils

/** The URL of the image scaled down on the image CDN to [dp] wide; empty stays empty. */
private fun String?.imageThumbnail(dp: Float): String =
    if (this.isNullOrEmpty() || contains('?')) this.orEmpty() else "$this?imageMogr2/thumbnail/${SizeUtils.dp2px(dp)}x"

/**
 * A url that already has a query is left whole. The width is in pixels: at density 3, 20dp asks
 * for "?imageMogr2/thumbnail/60x".
 */
fun imageThumbnail20dp(url: String?): String = url.imageThumbnail(20f)

/**
 * At density 3 this asks for a 300px wide thumbnail.
 */
fun imageThumbnail100dp(url: String?): String = url.imageThumbnail(100f)

/** An avatar's address for a small picture: a GIF stays whole (a thumbnail would stop it), others are scaled to 60dp. */
fun avatarGifOrJpgThumbnail(url: String?): String =
    if (url != null && url.substringBefore('?').endsWith(".gif", ignoreCase = true)) url else url.imageThumbnail(60f)

/** A count for a rank row: below 1000 as is, else in thousands with one decimal ("12.3k"). */
fun format2KNumber(value: Long): String =
    if (value < 1000) value.toString() else String.format(java.util.Locale.ROOT, "%.1fk", value / 1000.0)

/** The phone number with its middle four digits hidden: 138****0000. */
fun desensitizePhoneNumber(phone: String): String =
    if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone

/** Whether the text is all digits (and not empty). */
fun isAllDigits(text: String): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }

@JvmName("isAllDigitsText")
fun String.isAllDigits(): Boolean = isAllDigits(this)
