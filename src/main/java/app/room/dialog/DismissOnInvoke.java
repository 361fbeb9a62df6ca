/*
 * One-argument callback that closes a PkTimeDialog whenever it is invoked.
 */
package app.room.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissOnInvoke extends Lambda implements Function1 {
    public final PkTimeDialog $this_run;

    public DismissOnInvoke(PkTimeDialog pkTimeDialog) {
        super(1);
        this.$this_run = pkTimeDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        this.$this_run.dismiss();
        return Unit.INSTANCE;
    }
}
