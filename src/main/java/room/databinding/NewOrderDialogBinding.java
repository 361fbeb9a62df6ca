/*
 * Inflates room_dialog_new_order, whose root is a LinearLayout, and looks up each child view by id
 * once in the constructor, so callers reach the views as fields.
 */
package room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/**
 * Binding of R.layout.room_dialog_new_order: the order's content and price, the button that places
 * it (iv_close), the keyboard's done (tv_confirm) and cancel (tv_select).
 */
public final class NewOrderDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText contentInput;
    public final EditText priceInput;
    public final View inputView;
    public final TextView ivClose;
    public final TextView tvConfirm;
    public final TextView tvSelect;

    /**
     * findViewById returns null for an id the layout lacks, so each field is non-null only if the
     * layout contains that id.
     */
    private NewOrderDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.contentInput = rootView.findViewById(R.id.content_input);
        this.priceInput = rootView.findViewById(R.id.price_input);
        this.inputView = rootView.findViewById(R.id.input_view);
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.tvConfirm = rootView.findViewById(R.id.tv_confirm);
        this.tvSelect = rootView.findViewById(R.id.tv_select);
    }

    /**
     * The view is inflated without attaching to parent, which only supplies layout params; the
     * caller adds the root. The cast throws ClassCastException unless the layout's root is a
     * LinearLayout.
     */
    public static NewOrderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.room_dialog_new_order, parent, false);
        return new NewOrderDialogBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
