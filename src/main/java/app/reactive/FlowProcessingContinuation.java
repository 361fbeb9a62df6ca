package app.reactive;

@bm.e_2(
   c = "kotlinx.coroutines.reactive.FlowSubscription",
   f = "ReactiveFlow.kt",
   l = {209},
   m = "flowProcessing"
)
public final class FlowProcessingContinuation extends bm.c_2 {
   public CoroutineSubscription savedSubscription;
   public Object result;
   public int label;
   public final CoroutineSubscription<Object> flow;

   public FlowProcessingContinuation(CoroutineSubscription<Object> subscription, zl.d_2<? super FlowProcessingContinuation> completion) {
      super((zl.d_2) completion);
      this.flow = subscription;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering drain with this frame and the new result.
      this.label |= Integer.MIN_VALUE;
      return CoroutineSubscription.drain(this.flow, this);
   }
}
