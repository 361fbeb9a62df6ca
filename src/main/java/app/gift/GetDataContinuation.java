/*
 * Holds the suspended state of DecorationManager.getData: a label, the last resumed result, a
 * saved callback, and the manager it runs on. On resume, invokeSuspend stores the incoming value
 * and sets the sign bit of label. It then calls getData again with zero, null and this object, and
 * returns that call's result.
 */
package app.gift;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        f = "DecorationManager.kt",
        l = {174, 178, 180},
        m = "getData",
        c = "com.star.cosmo.room.utils.DecorationManager"
)
public final class GetDataContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public Function1 callback;
   public final DecorationManager manager;

   public GetDataContinuation(DecorationManager manager, Continuation<? super GetDataContinuation> completion) {
      super((Continuation) completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return DecorationManager.getData(this.manager, 0, null, this);
   }
}
