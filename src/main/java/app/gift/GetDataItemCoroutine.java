/*
 * Suspend lambda that passes one DecorationBeanItem to a callback and completes without
 * suspending. invoke uses create to build a fresh instance bound to the given completion, then
 * runs it at once with Unit. invokeSuspend first rethrows any failure carried in the incoming
 * result and then calls the callback. It returns Unit when a callback is present and null when it
 * is absent. Its debug metadata ties it to DecorationManager.getData.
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
        c = "com.star.cosmo.room.utils.DecorationManager$getData$2"
)
public final class GetDataItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DecorationBean.DecorationBeanItem item;
   public final Function1<DecorationBean.DecorationBeanItem, Unit> callback;

   public GetDataItemCoroutine(Function1<? super DecorationBean.DecorationBeanItem, Unit> callback, DecorationBean.DecorationBeanItem item, Continuation<? super GetDataItemCoroutine> completion) {
      // Arity 2 matches Function2, which takes a scope value and a completion.
      super(2, (Continuation) completion);
      this.callback = (Function1<DecorationBean.DecorationBeanItem, Unit>) callback;
      this.item = item;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope value is ignored. The new instance shares only the callback and item, so each
      // invoke runs on its own object rather than this one.
      return (Continuation<Unit>) (Continuation) new GetDataItemCoroutine(this.callback, this.item, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GetDataItemCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
