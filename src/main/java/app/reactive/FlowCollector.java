/*
 * Flow collector that forwards each emitted item to the owning subscription's subscriber and
 * counts it against the requested demand.
 */
package app.reactive;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

public final class FlowCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
   public final CoroutineSubscription<T> owner;

   public FlowCollector(CoroutineSubscription<T> sub) {
      this.owner = sub;
   }

   public Object emit(Object t, kotlin.coroutines.Continuation continuation) {
      this.owner.getSubscriber().onNext((T) t);
      // Example: with demand 1, this emit drops it to 0. The collector then suspends and parks its
      // continuation in the owner's producer slot.
      if (CoroutineSubscription.requestedUpdater.decrementAndGet(this.owner) <= 0L) {
         CancellableContinuationImpl cont = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
         cont.initCancellability();
         CoroutineSubscription.producerUpdater.set(this.owner, cont);
         Object result = cont.getResult();
         // Returns the suspension marker when parking really suspended, and Unit when the
         // continuation already had a result.
         return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      } else {
         // With demand left, this only throws if the owner's context job has been cancelled.
         JobKt.ensureActive(this.owner.getContext());
         return Unit.INSTANCE;
      }
   }
}
