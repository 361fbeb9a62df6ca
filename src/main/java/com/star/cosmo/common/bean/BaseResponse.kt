package com.star.cosmo.common.bean

/**
 * Envelope of every backend reply: code 200 is success, msg the server's message, data the payload.
 */
data class BaseResponse<out T>(
    val code: Int,
    val msg: String?,
    val data: T?
) {
    /** [msg] under the name some dialogs read. */
    val message: String? get() = msg
}
