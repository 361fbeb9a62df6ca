/*
 * Function that, on each call, starts MakeWishRefreshLambda for the captured MakeWishDialog on the
 * IO dispatcher.
 */
package app.room.dialog;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LaunchOnIoLambda extends Lambda<Unit> implements Function1<String, Unit> {
    public final MakeWishDialog $this_launchOnIo;

    public LaunchOnIoLambda(MakeWishDialog makeWishDialog) {
        super(1);
        this.$this_launchOnIo = makeWishDialog;
    }

    @Override
    public final Unit invoke(String obj) {
        // The string argument must be non-null but is otherwise ignored.
        Intrinsics.checkNotNullParameter(obj, "it");
        // A new scope is built on every call, so the coroutine is not tied to the dialog's
        // lifecycle, and two calls start two independent refreshes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MakeWishRefreshLambda(this.$this_launchOnIo, null));
        return Unit.INSTANCE;
    }
}
