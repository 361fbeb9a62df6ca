/*
 * Inflates the popup layout and keeps its filler and footer views, each found once by id, as plain
 * Views for layout and size changes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.popup: a filler above the footer, which room.PopupHeightLayoutListener sizes to the background's height. */
public final class PopupBinding implements ViewBinding {
    public final View rootView;
    public final View fillerView;
    public final View footerView;

    private PopupBinding(View root) {
        this.rootView = root;
        this.fillerView = root.findViewById(R.id.filler_view);
        this.footerView = root.findViewById(R.id.footer_view);
    }

    /**
     * When attach is true and parent is not null, inflate returns parent. rootView would then be
     * parent, and the lookups would search its tree.
     */
    public static PopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new PopupBinding(inflater.inflate(R.layout.popup, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
