/*
 * One-argument Kotlin function object that ignores its argument, dismisses the held loading
 * reference and returns Unit, so it can stand in for a Kotlin lambda.
 */
package app.room.music;

import com.star.cosmo.common.ktx.LoadingWeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissOnInputListener extends Lambda implements Function1 {
    public final LoadingWeakReference loadingRef;

    public DismissOnInputListener(LoadingWeakReference loadingWeakReference) {
        super(1);
        this.loadingRef = loadingWeakReference;
    }

    @Override
    public final Object invoke(Object obj) {
        this.loadingRef.dismiss();
        return Unit.INSTANCE;
    }
}
