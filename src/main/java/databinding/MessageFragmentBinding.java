/*
 * Inflates a room's message list page and passes the list and the unread pill to a public
 * constructor, which only stores them. Other code can also build the binding from views it has
 * already found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_fragment_message_list: a room message list and its unread-count pill. */
public final class MessageFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView tvUnReadCount;

    public MessageFragmentBinding(FrameLayout rootView, RecyclerView recyclerView, TextView tvUnReadCount) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvUnReadCount = tvUnReadCount;
    }

    public static MessageFragmentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.room_fragment_message_list, null, false);
        // These lookups are typed by the constructor's parameters, so a view of another type under
        // either id fails with ClassCastException. A missing id passes null through.
        return new MessageFragmentBinding((FrameLayout) root, root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.tv_unread_count));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
