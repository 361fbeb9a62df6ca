package com.star.cosmo.common.ktx

import android.util.Log
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Runs one backend call; a call that fails (no connection, a bad reply) gives a reply with code -1
 * and the error's message instead of throwing.
 */
suspend fun <T> executeRequest(block: suspend () -> BaseResponse<T>?): BaseResponse<T>? =
    try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine still stops, instead of turning into a
        // -1 reply.
        throw e
    } catch (e: Exception) {
        Log.e("executeRequest", "request failed", e)
        // Callers tell a failure by code -1; the message may be null, and the data is always null.
        BaseResponse(-1, e.message, null)
    }

/** The JSON request body of the backend's calls. */
fun JSONObject.toJsonBody(): RequestBody = toString().toRequestBody("application/json; charset=utf-8".toMediaType())
