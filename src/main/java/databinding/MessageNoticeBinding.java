/*
 * Inflates the notice screen and keeps its back button, pull-to-refresh container and notice list
 * in final fields, each found once by id. Nothing here sets the list's layout manager or adapter,
 * and a RecyclerView shows no rows until both are set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.message_notice_activity: back, and the notices under pull-to-refresh. */
public final class MessageNoticeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View backButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * The list is looked up from the root, not from refreshLayout, so it is found wherever it sits
     * under the root. An absent id yields null.
     */
    private MessageNoticeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public static MessageNoticeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.message_notice_activity, null, false);
        return new MessageNoticeBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
