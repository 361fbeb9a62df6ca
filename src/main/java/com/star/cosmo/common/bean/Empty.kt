/*
 * A reply payload that holds a single text field, ok.
 */
package com.star.cosmo.common.bean

data class Empty(
    val ok: String
)
