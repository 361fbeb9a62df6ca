/*
 * Continuation that, when resumed, starts the subscription's drain as a fresh coroutine.
 */
package app.reactive;

import kotlin.ResultKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

public final class ResumeContinuation implements kotlin.coroutines.Continuation<Unit> {

    public final kotlin.coroutines.CoroutineContext context;
    public final CoroutineSubscription completion;

    public ResumeContinuation(final kotlin.coroutines.CoroutineContext context, final CoroutineSubscription completion) {
        this.context = context;
        this.completion = completion;
    }

    public kotlin.coroutines.CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object o) {
        CoroutineSubscription subscription = completion;
        FlowProcessingRef owner = new FlowProcessingRef(subscription);

        try {
            kotlin.coroutines.Continuation created;
            created = IntrinsicsKt.createCoroutineUnintercepted(owner, subscription);

            // Intercepting first makes the start go through the context's dispatcher, not run on
            // the current stack.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(created), Unit.INSTANCE);

        } catch (Throwable thr) {
            // A failure while creating or starting the coroutine is reported to the subscription
            // and then rethrown to the caller.
            subscription.resumeWith(ResultKt.createFailure(thr));
            throw thr;
        }
    }

}
