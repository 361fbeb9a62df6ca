package com.star.cosmo.common.ktx

import com.blankj.utilcode.util.SizeUtils

/** The URL of the image scaled down on the image CDN to [dp] wide; empty stays empty. */
private fun String?.imageThumbnail(dp: Float): String =
    if (this.isNullOrEmpty() || contains('?')) this.orEmpty() else "$this?imageMogr2/thumbnail/${SizeUtils.dp2px(dp)}x"

fun imageThumbnail20dp(url: String?): String = url.imageThumbnail(20f)

fun imageThumbnail100dp(url: String?): String = url.imageThumbnail(100f)
