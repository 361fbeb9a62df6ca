/*
 * Keeps the game singing dialog's getUserIsHideActivityRank call alive across a suspension: the
 * dialog, the value delivered on resume and the resume label. invokeSuspend records that value,
 * flags the label and calls back into the dialog through its static accessor, which continues the
 * call from the recorded label.
 */
package app.room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog", f = "GameSingingDialog.kt", l = {406, 407}, m = "getUserIsHideActivityRank")
public final class GameHideRankContinuation extends ContinuationImpl {
    public GameSingingDialog L$0;
    public Object result;
    public int label;
    public final GameSingingDialog this$0;

    public GameHideRankContinuation(GameSingingDialog gameSingingDialog, Continuation<? super GameHideRankContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = gameSingingDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return GameSingingDialog.access$getUserIsHideActivityRank(this.this$0, this);
    }
}
