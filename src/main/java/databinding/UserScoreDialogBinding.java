/*
 * Wraps the user score dialog's layout. inflate passes the caller's parent and attach flag
 * straight to the inflater, and the constructor then resolves the title, the list and the
 * empty-state view from the view it gets back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_user_score: the title, the contributors and their empty state. */
public final class UserScoreDialogBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvTitle;
    public final RecyclerView rvList;
    public final View flEmpty;

    private UserScoreDialogBinding(View root) {
        this.rootView = root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.rvList = root.findViewById(R.id.rv_list);
        this.flEmpty = root.findViewById(R.id.fl_empty);
    }

    /**
     * With attach true, LayoutInflater.inflate returns the parent rather than the layout's root,
     * so rootView and every lookup then start from the parent.
     */
    public static UserScoreDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new UserScoreDialogBinding(inflater.inflate(R.layout.room_dialog_user_score, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
