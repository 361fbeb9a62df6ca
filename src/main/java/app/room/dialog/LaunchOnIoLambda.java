package app.room.dialog;

import im.Function1;

import jm.Intrinsics;
import jm.Lambda;

import vl.Unit;

/**
 * Callback that ignores its string argument and starts a MakeWishDialog refresh.
 */
public final class LaunchOnIoLambda extends Lambda implements Function1 {
    public final MakeWishDialog $this_launchOnIo;

    public LaunchOnIoLambda(MakeWishDialog makeWishDialog) {
        super(1);
        this.$this_launchOnIo = makeWishDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f((String) obj, "it");
        // Runs in a new scope on an IO dispatcher, not tied to the dialog's lifecycle.
        androidx.lifecycle.k_2.g(sm.b0_2.a(sm.m0_2.c), null, 0, new MakeWishRefreshLambda(this.$this_launchOnIo, null), 3);
        return Unit.INSTANCE;
    }
}
