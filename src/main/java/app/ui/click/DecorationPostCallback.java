/*
 * Takes a string result for the decoration activity, ignores its value and posts a runnable, built
 * from the activity and 3, to the animation view. The runnable therefore runs later on the UI
 * thread instead of inside this call.
 */
package app.ui.click;

import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DecorationPostCallback extends Lambda implements Function1 {
    public final DecorationActivity activity;

    public DecorationPostCallback(DecorationActivity decorationActivity) {
        super(1);
        this.activity = decorationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        DecorationActivity activity = this.activity;
        DecorationActivity.getBindingOf(activity).animationView.post(new androidx.fragment.app.h_2(activity, 3));
        return Unit.INSTANCE;
    }
}
