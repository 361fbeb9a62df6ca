package app.reactive;

import im.l_2;

import jm.i_2;

/**
 * Bound reference to CoroutineSubscription.flowProcessing. invoke passes the continuation to drain
 * on the bound subscription.
 */
public final class FlowProcessingRef extends i_2 implements l_2 {
   public FlowProcessingRef(CoroutineSubscription sub) {
      super(1, sub, CoroutineSubscription.class, "flowProcessing", "flowProcessing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
   }

   public Object invoke(Object p0) {
      return CoroutineSubscription.drain((CoroutineSubscription)this.c, (zl.d_2)p0);
   }
}
