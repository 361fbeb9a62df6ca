/*
 * Adapts CoroutineSubscription.drain into a one-argument function so it can be started as a
 * coroutine.
 */
package app.reactive;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FlowProcessingRef extends FunctionReferenceImpl implements Function1 {
   public FlowProcessingRef(CoroutineSubscription sub) {
      // Arity 1, bound to the given subscription as receiver.
      super(1, sub, CoroutineSubscription.class, "flowProcessing", "flowProcessing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   public Object invoke(Object p0) {
      // The argument is the continuation that drain runs with.
      return ((CoroutineSubscription)this.receiver).drain((kotlin.coroutines.Continuation)p0);
   }
}
