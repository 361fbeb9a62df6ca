/*
 * Inflates room_dialog_order_list and keeps its list and button as fields, each found once by id.
 * getRoot returns the inflated LinearLayout.
 */
package room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_order_list: the room's orders and the button that places a new one. */
public final class OrderListDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvList;
    public final TextView ivClose;

    private OrderListDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rvList = rootView.findViewById(R.id.rv_list);
        this.ivClose = rootView.findViewById(R.id.iv_close);
    }

    /**
     * attachToRoot is false, so the dialog places the root itself. The cast holds only while the
     * layout's root element is a LinearLayout.
     */
    public static OrderListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.room_dialog_order_list, parent, false);
        return new OrderListDialogBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
