package com.star.cosmo.common.ktx

import android.util.Log
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.CancellationException

/**
 * Runs one backend call; a call that fails (no connection, a bad reply) gives a reply with code -1
 * and the error's message instead of throwing.
 */
suspend fun <T> executeRequest(block: suspend () -> BaseResponse<T>?): BaseResponse<T>? =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("executeRequest", "request failed", e)
        BaseResponse(-1, e.message, null)
    }
