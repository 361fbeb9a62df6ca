/*
 * Fills in a fragment's error text: when invoked, it looks up the view with id msg under the
 * fragment's root view and sets the stored message on it.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import symeili.top.aowu.R;

public final class ErrorMessageSetter extends Lambda implements Function2 {
    public final DecorationGiftFragment fragment;
    public final String message;

    public ErrorMessageSetter(DecorationGiftFragment fragment, String str) {
        super(2);
        this.fragment = fragment;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((View) obj, "$this$onError");
        View root = fragment.getView();
        TextView textView;
        // With no root view, because the fragment's view is not yet created or already gone, or
        // with no msg view in it, the call does nothing and still returns Unit.
        if (root != null) {
            textView = (TextView) root.findViewById(R.id.msg);
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(message);
        }
        return Unit.INSTANCE;
    }
}
