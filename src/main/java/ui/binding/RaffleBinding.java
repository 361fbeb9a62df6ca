/*
 * Wraps the dialog that lists what opened boxes gave. inflate builds the layout, and the private
 * constructor finds the list, the total value text and the two buttons under it. Its root field is
 * private, so callers reach the root only through getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.mine_dialog_box_obtain, what opened boxes gave: the gifts, their value, close and confirm. */
public final class RaffleBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView totalValue;
    public final TextView closeButton;
    public final TextView confirmButton;

    private RaffleBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        totalValue = rootView.findViewById(R.id.total_value);
        closeButton = rootView.findViewById(R.id.close_button);
        confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    public static RaffleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, the inflater returns parent rather than the layout's own root, so the
        // lookups then search the whole parent.
        return new RaffleBinding(inflater.inflate(R.layout.mine_dialog_box_obtain, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
