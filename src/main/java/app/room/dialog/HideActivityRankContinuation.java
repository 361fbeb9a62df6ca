package app.room.dialog;

@bm.e_2(c = "com.star.cosmo.room.ui.dialog.WishDialog", f = "WishDialog.kt", l = {141, 142}, m = "hideActivityRank")
public final class HideActivityRankContinuation extends bm.c_2 {
    public WishDialog L$0;
    public Object result;
    public int label;
    public final WishDialog this$0;

    public HideActivityRankContinuation(WishDialog wishDialog, zl.d_2<? super HideActivityRankContinuation> continuation) {
        super((zl.d_2) continuation);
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
