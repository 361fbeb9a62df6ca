/*
 * Keeps the suspension state for MakeWishDialog.getTempData and calls back into that static method
 * on each resumption, handing itself over so the method resumes at its saved step.
 */
package app.room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.MakeWishDialog", f = "MakeWishDialog.kt", l = {124, 125}, m = "getTempData")
public final class MakeWishTempDataContinuation extends ContinuationImpl {
    public MakeWishDialog L$0;
    public Object result;
    public int label;
    public final MakeWishDialog this$0;

    public MakeWishTempDataContinuation(MakeWishDialog makeWishDialog, Continuation<? super MakeWishTempDataContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = makeWishDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this object as a resumed continuation for getTempData rather
        // than a new call.
        this.label |= Integer.MIN_VALUE;
        return MakeWishDialog.getTempData(this.this$0, this);
    }
}
