package com.star.cosmo.common.ktx

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.star.cosmo.common.bean.BaseResponse

/**
 * Receives the outcome of a request on the main thread: [onSuccessful] with the server's reply or
 * [onFailure] with the error. With an [owner], nothing is delivered once it is destroyed.
 */
open class LiveRequestCallback<T>(private val owner: LifecycleOwner? = null) {

    /** Hands a reply ([BaseResponse]) or an error ([Throwable]) to the main thread. */
    fun postValue(value: Any) {
        // A new Handler is made on each call. Delivery always waits for a later main-loop turn,
        // even when called from the main thread.
        Handler(Looper.getMainLooper()).post {
            // Dropped once the owner is destroyed; without an owner, the value is always
            // delivered.
            if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@post
            // Any value that is not a Throwable must be a BaseResponse<T>.
            @Suppress("UNCHECKED_CAST")
            if (value is Throwable) onFailure(value) else onSuccessful(value as BaseResponse<T>)
        }
    }

    open fun onSuccessful(response: BaseResponse<@JvmSuppressWildcards T>) {}

    /**
     * By default a failure is only logged.
     */
    open fun onFailure(throwable: Throwable) {
        Log.w("LiveRequestCallback", "request failed", throwable)
    }
}
