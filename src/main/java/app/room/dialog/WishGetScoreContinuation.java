/*
 * Keeps the suspended state of WishDialog's getScore between its two suspension points:
 * savedDialog holds the dialog, result holds the value it was resumed with, and label records the
 * step reached. On resume it re-enters the owner's openBoxRequest with itself.
 */
package app.room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishDialog", f = "WishDialog.kt", l = {348, 349}, m = "getScore")
public final class WishGetScoreContinuation extends ContinuationImpl {
    public WishDialog savedDialog;
    public Object result;
    public int label;
    public final WishDialog owner;

    public WishGetScoreContinuation(WishDialog wishDialog, Continuation<? super WishGetScoreContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = wishDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value so the function can read it after re-entering.
        this.result = obj;
        // marks the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.openBoxRequest(this);
    }
}
