/*
 * Holds the paused state of the capsule toy dialog's activityIndex call: the dialog it works on,
 * the value handed back on resume, and the label that marks where to continue. On resume,
 * invokeSuspend stores that value, flags the label and re-enters the call through the dialog's
 * static accessor.
 */
package app.room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog", f = "CapsuleToysDialog.kt", l = {432, 433}, m = "activityIndex")
public final class ActivityIndexContinuation extends ContinuationImpl {
    public CapsuleToysDialog L$0;
    public Object result;
    public int label;
    public final CapsuleToysDialog this$0;

    public ActivityIndexContinuation(CapsuleToysDialog capsuleToysDialog, Continuation<? super ActivityIndexContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = capsuleToysDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return CapsuleToysDialog.access$activityIndex(this.this$0, this);
    }
}
