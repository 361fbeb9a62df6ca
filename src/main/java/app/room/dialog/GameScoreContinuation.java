package app.room.dialog;

@bm.e_2(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog", f = "GameSingingDialog.kt", l = {301, 302}, m = "getScore")
public final class GameScoreContinuation extends bm.c_2 {
    public GameSingingDialog L$0;
    public Object result;
    public int label;
    public final GameSingingDialog this$0;

    public GameScoreContinuation(GameSingingDialog gameSingingDialog, zl.d_2<? super GameScoreContinuation> continuation) {
        super((zl.d_2) continuation);
        this.this$0 = gameSingingDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return GameSingingDialog.access$getScore(this.this$0, this);
    }
}
