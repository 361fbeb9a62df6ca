/*
 * Suspend lambda bound to DecorationManager.getData that delivers a single DecorationBeanItem to
 * an optional callback and finishes without suspending. invoke calls create to make a new instance
 * tied to the supplied completion and immediately runs its invokeSuspend with Unit. invokeSuspend
 * throws if the incoming result holds a failure. Otherwise it calls the callback with the item and
 * returns Unit, or returns null when there is no callback.
 */
package app.gift;

import com.star.cosmo.room.bean.DecorationBean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "DecorationManager.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.star.cosmo.room.utils.DecorationManager$getData$3"
)
public final class GetDataItemCoroutineAlt extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DecorationBean.DecorationBeanItem item;
   public final Function1<DecorationBean.DecorationBeanItem, Unit> callback;

   public GetDataItemCoroutineAlt(Function1<? super DecorationBean.DecorationBeanItem, Unit> callback, DecorationBean.DecorationBeanItem item, Continuation<? super GetDataItemCoroutineAlt> completion) {
      // The arity passed to the base is 2, matching the two-argument Function2 invoke.
      super(2, (Continuation) completion);
      this.callback = (Function1<DecorationBean.DecorationBeanItem, Unit>) callback;
      this.item = item;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Only callback and item carry over. The scope value is not stored, and each invoke runs a
      // fresh instance.
      return (Continuation<Unit>) (Continuation) new GetDataItemCoroutineAlt(this.callback, this.item, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GetDataItemCoroutineAlt) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Function1<DecorationBean.DecorationBeanItem, Unit> callback = this.callback;
      Unit unit;
      if (callback != null) {
         callback.invoke(this.item);
         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }

      return unit;
   }
}
