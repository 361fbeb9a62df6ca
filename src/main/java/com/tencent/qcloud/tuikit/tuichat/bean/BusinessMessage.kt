package com.tencent.qcloud.tuikit.tuichat.bean

import lc.b_2

/**
 * JSON keys come from the annotations, so Kotlin names can change freely.
 */
data class BusinessMessage(
    @b_2("action") val action: Int,
    @b_2("command") val command: Command,
    @b_2("message") val message: String,
    @b_2("version") val version: String
)
