/*
 * Inflates the seat relation dialog's layout and looks up its four text views once, at
 * construction. All four are TextViews, so their text and clicks are what callers can reach
 * through this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_mic_relation: the group, CP and minutes pickers and submit. */
public final class DialogMicRelationBinding implements ViewBinding {
    public final View rootView;
    public final TextView groupView;
    public final TextView cpView;
    public final TextView minuteView;
    public final TextView submitView;

    private DialogMicRelationBinding(View root) {
        this.rootView = root;
        this.groupView = root.findViewById(R.id.group_view);
        this.cpView = root.findViewById(R.id.cp_view);
        this.minuteView = root.findViewById(R.id.minute_view);
        this.submitView = root.findViewById(R.id.submit_view);
    }

    public static DialogMicRelationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true the returned view is parent, not the inflated layout, and getRoot then
        // returns parent.
        return new DialogMicRelationBinding(inflater.inflate(R.layout.room_dialog_mic_relation, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
