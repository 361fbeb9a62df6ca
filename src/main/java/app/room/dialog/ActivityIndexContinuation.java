package app.room.dialog;

@bm.e_2(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog", f = "CapsuleToysDialog.kt", l = {432, 433}, m = "activityIndex")
public final class ActivityIndexContinuation extends bm.c_2 {
    public CapsuleToysDialog L$0;
    public Object result;
    public int label;
    public final CapsuleToysDialog this$0;

    public ActivityIndexContinuation(CapsuleToysDialog capsuleToysDialog, zl.d_2<? super ActivityIndexContinuation> continuation) {
        super((zl.d_2) continuation);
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
