/*
 * Continuation object for the subscription's drain. It holds drain's saved subscription, last
 * result and label across suspensions.
 */
package app.reactive;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "kotlinx.coroutines.reactive.FlowSubscription",
   f = "ReactiveFlow.kt",
   l = {209},
   m = "flowProcessing"
)
public final class FlowProcessingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public CoroutineSubscription savedSubscription;
   public Object result;
   public int label;
   public final CoroutineSubscription<Object> flow;

   public FlowProcessingContinuation(CoroutineSubscription<Object> subscription, kotlin.coroutines.Continuation<? super FlowProcessingContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.flow = subscription;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before re-entering drain with this same object.
      this.label |= Integer.MIN_VALUE;
      return this.flow.drain(this);
   }
}
