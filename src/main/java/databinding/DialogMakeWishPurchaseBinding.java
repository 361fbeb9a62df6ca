package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/**
 * Binding of R.layout.room_fragment_rank_list, a rank page of the room: its background, the period
 * label (with the view the period popup is shown at) and the list.
 */
public final class DialogMakeWishPurchaseBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivBg;
    public final TextView tvSelect;
    public final View rankSelectView;
    public final RecyclerView rvList;

    private DialogMakeWishPurchaseBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.ivBg = rootView.findViewById(R.id.iv_bg);
        this.tvSelect = rootView.findViewById(R.id.tv_select);
        // Only an anchor for the period popup. tvSelect is the label that shows the chosen period.
        this.rankSelectView = rootView.findViewById(R.id.rank_select_view);
        this.rvList = rootView.findViewById(R.id.rv_list);
    }

    public static DialogMakeWishPurchaseBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a FrameLayout, or the cast throws ClassCastException. With no
        // parent, the root's layout_ attributes are not applied.
        return new DialogMakeWishPurchaseBinding((FrameLayout) inflater.inflate(R.layout.room_fragment_rank_list, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
