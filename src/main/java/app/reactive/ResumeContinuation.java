package app.reactive;

import androidx.appcompat.widget.n_2;

import fo.q_2;

import app.relationship.i0_2;

import vl.p_2;

public final class ResumeContinuation implements zl.d_2<p_2> {

    public final zl.f_2 context;
    public final CoroutineSubscription completion;

    public ResumeContinuation(final zl.f_2 context, final CoroutineSubscription completion) {
        this.context = context;
        this.completion = completion;
    }

    public zl.f_2 getContext() {
        return context;
    }

    /**
     * Starts flowProcessing as a new coroutine on the subscription, with the subscription
     * receiving its completion.
     */
    @Override
    public void resumeWith(Object o) {
        CoroutineSubscription subscription = completion;
        FlowProcessingRef owner = new FlowProcessingRef(subscription);

        try {
            zl.d_2 created;
            if ((Object) owner instanceof bm.a_2) {
                created = ((bm.a_2) (Object) owner).create(subscription);
            } else {
                zl.f_2 subscriptionContext = subscription.context;
                // The coroutine wrapper depends on whether the subscription's context is zl.g_2.b.
                if (subscriptionContext == zl.g_2.b) {
                    created = new am.b_2(owner, subscription);
                } else {
                    created = new am.c_2(subscription, subscriptionContext, owner);
                }
            }

            q_2.b(i0_2.g(created), p_2.a);

        } catch (Throwable thr) {
            subscription.resumeWith(n_2.e(thr));
            throw thr;
        }
    }

}
