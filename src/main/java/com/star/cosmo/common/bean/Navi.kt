package com.star.cosmo.common.bean

/** Where a banner or notice leads: its kind, a web address and its parameters. */
data class Navi(
    val category: Int,
    val url: String?,
    val params: String?
)
