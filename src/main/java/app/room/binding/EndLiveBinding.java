/*
 * Inflates the end-of-live summary and holds its close button, avatar and the text views for the
 * room's name, duration, income and user counts. Each view is found once by id. inflate can attach
 * the root to a parent by hand.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_end_live: the ended live's cover, name, duration and counts. */
public final class EndLiveBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as plain View, so any view type with that id fits, and only View methods such as click
     * listeners are offered.
     */
    public final View btnClose;
    public final CircleImageView ivAvatar;
    public final TextView tvRoomName;
    public final TextView tvDuration;
    public final TextView tvIncome;
    public final TextView tvConsumeUsers;
    public final TextView tvPayUsers;
    public final TextView tvGiftUsers;
    public final TextView tvEnterUsers;

    private EndLiveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnClose = rootView.findViewById(R.id.btn_close);
        this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
        this.tvRoomName = rootView.findViewById(R.id.tv_room_name);
        this.tvDuration = rootView.findViewById(R.id.tv_duration);
        this.tvIncome = rootView.findViewById(R.id.tv_income);
        this.tvConsumeUsers = rootView.findViewById(R.id.tv_consume_users);
        this.tvPayUsers = rootView.findViewById(R.id.tv_pay_users);
        this.tvGiftUsers = rootView.findViewById(R.id.tv_gift_users);
        this.tvEnterUsers = rootView.findViewById(R.id.tv_enter_users);
    }

    public static EndLiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Always inflated unattached, so the root kept is the layout's own root and not parent.
        // Passing attach to the inflater would have made it return parent.
        View root = inflater.inflate(R.layout.room_dialog_end_live, parent, false);
        // When attach is true, parent must not be null, or addView throws. The root is added with
        // the layout parameters taken from parent.
        if (attach) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new EndLiveBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
