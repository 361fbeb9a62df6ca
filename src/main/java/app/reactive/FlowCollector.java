package app.reactive;

import androidx.lifecycle.d0_2;

import app.relationship.i0_2;

import vl.p_2;

public final class FlowCollector<T> implements vm.d_2 {
   public final CoroutineSubscription<T> owner;

   public FlowCollector(CoroutineSubscription<T> sub) {
      this.owner = sub;
   }

   /**
    * Passes the value on, then uses up one unit of demand. At zero or below, it suspends and
    * stores its continuation as the producer. Otherwise it continues without suspending.
    */
   public Object a(Object t, zl.d_2 continuation) {
      this.owner.subscriber.c((T) t);
      if (CoroutineSubscription.requestedUpdater.decrementAndGet(this.owner) <= 0L) {
         sm.g_2 cont = new sm.g_2<>(1, i0_2.g(continuation));
         cont.u();
         CoroutineSubscription.producerUpdater.set(this.owner, cont);
         Object result = cont.t();
         return result == am.a_2.COROUTINE_SUSPENDED ? result : p_2.a;
      } else {
         d0_2.c(this.owner.context);
         return p_2.a;
      }
   }
}
