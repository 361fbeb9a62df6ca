/*
 * Keeps the suspension state for MakeWishDialog.getScore and calls back into that static method
 * when the coroutine resumes, passing itself so the method can continue where it stopped.
 */
package app.room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.MakeWishDialog", f = "MakeWishDialog.kt", l = {95, 96}, m = "getScore")
public final class MakeWishScoreContinuation extends ContinuationImpl {
    public MakeWishDialog L$0;
    public Object result;
    public int label;
    public final MakeWishDialog this$0;

    public MakeWishScoreContinuation(MakeWishDialog makeWishDialog, Continuation<? super MakeWishScoreContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = makeWishDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells getScore that this continuation is being resumed rather than passed
        // in fresh.
        this.label |= Integer.MIN_VALUE;
        return MakeWishDialog.getScore(this.this$0, this);
    }
}
