/*
 * A stateless two-argument function, shared through INSTANCE, that writes an error payload into a
 * view's message TextView. The receiver name marks it as an onError lambda that receives the view
 * and the payload.
 */
package app.user;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageBinder extends Lambda implements Function2 {
    public static final ErrorMessageBinder INSTANCE = new ErrorMessageBinder();

    public ErrorMessageBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((View) obj, obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(View onError, Object obj) {
        Intrinsics.checkNotNullParameter(onError, "$this$onError");
        // A null payload leaves the current text in place; any other payload is shown through its
        // toString().
        if (obj != null) {
            ((TextView) onError.findViewById(symeili.top.aowu.R.id.msg)).setText(obj.toString());
        }
    }
}
