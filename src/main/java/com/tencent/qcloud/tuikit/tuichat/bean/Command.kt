package com.tencent.qcloud.tuikit.tuichat.bean

import lc.b_2

/**
 * The data key maps to backtick-escaped data, which keeps the property name.
 */
data class Command(
    @b_2("business_type") val businessType: Int,
    @b_2("data") val `data`: Data,
    @b_2("type") val type: Int
)
