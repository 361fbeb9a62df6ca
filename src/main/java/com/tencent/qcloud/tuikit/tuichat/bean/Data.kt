package com.tencent.qcloud.tuikit.tuichat.bean

import lc.b_2

/**
 * FromId and ToId are capitalised in the payload, unlike the snake_case keys.
 */
data class Data(
    @b_2("attach") val attach: String,
    @b_2("create_time") val createTime: Long,
    @b_2("FromId") val fromId: Int,
    @b_2("remark") val remark: String,
    @b_2("sub_type") val subType: Int,
    @b_2("ToId") val toId: Int
)
