/*
 * Inflates a user's card for the room. It holds the name, number and follow text views and the
 * relation row, each found once by id, for the card's dialog to fill.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_personal, a user's card in the room: name, number, relations, follow. */
public final class PersonalCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvId;
    public final TextView tvFollow;
    /**
     * Typed as LinearLayout, so the id must name a LinearLayout in the layout, or the assignment's
     * cast throws.
     */
    public final LinearLayout llRelation;

    private PersonalCardBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvId = rootView.findViewById(R.id.tv_id);
        this.tvFollow = rootView.findViewById(R.id.tv_follow);
        this.llRelation = rootView.findViewById(R.id.ll_relation);
    }

    public static PersonalCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only provides layout parameters. The card is not attached, so the caller adds or
        // shows the root itself.
        View view = inflater.inflate(R.layout.room_dialog_personal, parent, false);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new PersonalCardBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
