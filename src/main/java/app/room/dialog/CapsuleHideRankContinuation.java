/*
 * Holds the suspension state for CapsuleToysDialog.hideActivityRank and re-enters that static
 * method, passing itself along, whenever the coroutine resumes.
 */
package app.room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog", f = "CapsuleToysDialog.kt", l = {122, 123}, m = "hideActivityRank")
public final class CapsuleHideRankContinuation extends ContinuationImpl {
    public CapsuleToysDialog L$0;
    // Holds the value the coroutine was last resumed with.
    public Object result;
    public int label;
    public final CapsuleToysDialog this$0;

    public CapsuleHideRankContinuation(CapsuleToysDialog capsuleToysDialog, Continuation<? super CapsuleHideRankContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = capsuleToysDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so hideActivityRank can
        // tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return CapsuleToysDialog.hideActivityRank(this.this$0, this);
    }
}
