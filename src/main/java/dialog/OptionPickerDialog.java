package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import symeili.top.aowu.R;

/**
 * A bottom sheet of options (the "items" string list of its arguments), one a row; a tap hands
 * the option's text to {@link #selectListener}, which closes the sheet when it is done.
 */
public final class OptionPickerDialog extends BottomSheetDialogFragment {
    public interface TimeSelectCallback {
        void onTimeSelected(String text);
    }

    public TimeSelectCallback selectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = (LinearLayout) inflater.inflate(R.layout.common_dialog_option_picker, container, false);
        // requireArguments throws if the sheet has no arguments. A missing "items" list only
        // leaves the sheet empty.
        ArrayList<String> items = requireArguments().getStringArrayList("items");
        if (items != null) {
            for (String item : items) {
                // Each row takes its layout params from the list, but the row is attached only by
                // the addView below.
                TextView row = (TextView) inflater.inflate(R.layout.common_item_option, list, false);
                row.setText(item);
                // Each row captures its own item. With no listener a tap does nothing and the
                // sheet stays open, because this class never dismisses it.
                row.setOnClickListener(v -> {
                    if (selectListener != null) selectListener.onTimeSelected(item);
                });
                list.addView(row);
            }
        }
        return list;
    }
}
