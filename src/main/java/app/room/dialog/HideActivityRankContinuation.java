/*
 * Preserves the wish dialog's hideActivityRank call across a suspension: the dialog, the value
 * delivered on resume and the resume label. invokeSuspend stores that value, flags the label and
 * re-enters hideActivityRank through the dialog's static accessor.
 */
package app.room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishDialog", f = "WishDialog.kt", l = {141, 142}, m = "hideActivityRank")
public final class HideActivityRankContinuation extends ContinuationImpl {
    public WishDialog L$0;
    public Object result;
    public int label;
    public final WishDialog this$0;

    public HideActivityRankContinuation(WishDialog wishDialog, Continuation<? super HideActivityRankContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = wishDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return WishDialog.access$hideActivityRank(this.this$0, this);
    }
}
