@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.reactive

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.handleCoroutineException

/**
 * Subscription that feeds [source] into [subscriber]. [drain] collects the flow, and [request] resumes the
 * parked producer once the requested count leaves zero.
 */
class CoroutineSubscription<T>(
    val source: kotlinx.coroutines.flow.Flow<T>,
    val subscriber: org.reactivestreams.Subscriber<in T>,
    context: CoroutineContext
) : AbstractCoroutine<Unit>(context, false, true), org.reactivestreams.Subscription {
    /**
     * Set before the cancellation call so drain() can tell a failure caused by cancel() from a
     * real source error.
     */
    @kotlin.jvm.Volatile
    private var cancellationRequested = false

    @kotlin.jvm.Volatile
    private var requested: Long = 0L

    // Continuation that is taken (and cleared) by request() to resume collecting.
    @kotlin.jvm.Volatile
    private var producer: Any? = ResumeContinuation(this.context, this)

    /**
     * Collects [source] and reports completion or failure to [subscriber].
     */
    suspend fun drain() {
        try {
            source.collect(FlowCollector(this))
        } catch (e: Throwable) {
            // A failure is forwarded unless it is exactly the cancellation cause raised after
            // cancel(); a cancelled subscriber gets no onError.
            if (!cancellationRequested || isActive || e !== getCancellationException()) {
                try {
                    subscriber.onError(e)
                } catch (exception: Throwable) {
                    // If onError itself throws, both errors are kept together and passed to the
                    // context's handler.
                    e.addSuppressed(exception)
                    handleCoroutineException(context, e)
                }
            }
            return // If a source has failed, then no other signals are emitted.
        }
        try {
            subscriber.onComplete()
        } catch (e: Throwable) {
            handleCoroutineException(context, e)
        }
    }

    override fun cancel() {
        cancellationRequested = true
        cancel(null)
    }

    override fun request(n: Long) {
        if (n <= 0) return // nothing to do
        while (true) { // lock-free loop on state
            val current = requestedUpdater.get(this)
            var update = current + n
            // A sum that overflows wraps to zero or below, so the demand is capped at
            // Long.MAX_VALUE, treated as unbounded.
            if (update <= 0) update = Long.MAX_VALUE

            if (requestedUpdater.compareAndSet(this, current, update)) {
                // A positive count before this request means the producer is still running and not
                // parked, so there is nothing to resume.
                if (current > 0) {
                    break
                }
                // The count just left zero; spin until the producer has parked its continuation,
                // then take it exactly once so only one request resumes it.
                do {
                    @Suppress("UNCHECKED_CAST")
                    val prod = producerUpdater.getAndSet(this@CoroutineSubscription, null) as Continuation<Unit>?
                        ?: continue
                    prod.resumeWith(Result.success(Unit))
                    return
                } while (true)
            }
        }
    }

    companion object {
        @JvmField
        val requestedUpdater =
            AtomicLongFieldUpdater.newUpdater(CoroutineSubscription::class.java, "requested")

        @JvmField
        val producerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineSubscription::class.java, Any::class.java, "producer")
    }
}
