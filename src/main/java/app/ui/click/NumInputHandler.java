/*
 * Applies a typed quantity to the box description dialog: values above 99 only raise a toast,
 * anything else becomes the count and refreshes the price.
 */
package app.ui.click;

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import toast.ToastHelper;

public final class NumInputHandler extends Lambda implements Function1 {
    public final BoxDescDialogFragment fragment;

    public NumInputHandler(BoxDescDialogFragment boxDescDialogFragment) {
        super(1);
        this.fragment = boxDescDialogFragment;
    }

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        // Non-numeric text makes parseInt throw; the check is only an upper bound, so 120 is
        // refused while 0 is stored.
        if (Integer.parseInt(s) > 99) {
            ToastHelper.show("\u6700\u591a\u4e0d\u80fd\u8d85\u8fc799");
        } else {
            int parseInt = Integer.parseInt(s);
            BoxDescDialogFragment fragment = this.fragment;
            fragment.count = parseInt;
            fragment.updatePrice();
        }
        return Unit.INSTANCE;
    }
}
