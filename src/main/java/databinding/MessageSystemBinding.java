/*
 * Inflates the system message screen and finds its back button and message list once by id.
 * getRoot returns the LinearLayout root, so an activity can pass it to setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.message_system_activity: back, and the system messages. */
public final class MessageSystemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View backButton;
    public final RecyclerView recyclerView;

    private MessageSystemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public static MessageSystemBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes wait for attachment. A root that
        // is not a LinearLayout fails the cast.
        View root = inflater.inflate(R.layout.message_system_activity, null, false);
        return new MessageSystemBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
