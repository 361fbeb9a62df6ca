/*
 * View binding for the loudspeaker composer's preset-text page. inflate builds the layout without
 * attaching it to the parent. The private constructor then finds the three preset TextViews and
 * the input EditText by id once and keeps them as fields. getRoot returns the LinearLayout root
 * for the caller to add to its hierarchy.
 */
package roombinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_preset_text: three preset loudspeaker texts and an own text. */
public final class DialogPresetTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvPresetFirst;
    public final TextView tvPresetSecond;
    public final TextView tvPresetThird;
    public final EditText etInput;

    private DialogPresetTextBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvPresetFirst = rootView.findViewById(R.id.tv_preset_first);
        this.tvPresetSecond = rootView.findViewById(R.id.tv_preset_second);
        this.tvPresetThird = rootView.findViewById(R.id.tv_preset_third);
        this.etInput = rootView.findViewById(R.id.et_input);
    }

    public static DialogPresetTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast requires the layout's root to be a LinearLayout.
        return new DialogPresetTextBinding((LinearLayout) inflater.inflate(R.layout.room_dialog_preset_text, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
