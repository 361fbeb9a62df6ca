package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.click.ActivityClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import symeili.top.aowu.R;

/**
 * Picks an amount, as text ("120" or "300"), for the caller's callback, then closes; the "120" is
 * kind 2 of the shared app.ui.click.ActivityClickListener.
 */
public final class AmountSelectDialog extends BottomSheetDialogFragment {
    private final Function1<? super String, Unit> onSelected;

    public AmountSelectDialog(Function1<? super String, Unit> onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_dialog_amount_select, container, false);
        // The 120 choice goes through kind 2 of the shared ActivityClickListener rather than a
        // lambda, so what that tap does is decided in that listener.
        view.findViewById(R.id.tv_amount_120).setOnClickListener(new ActivityClickListener(this, 2));
        view.findViewById(R.id.tv_amount_300).setOnClickListener(v -> select("300"));
        return view;
    }

    /** Hands the amount to the callback and closes. */
    public void select(String amount) {
        // Without a callback the sheet still closes; the choice is then dropped.
        if (onSelected != null) {
            onSelected.invoke(amount);
        }
        dismiss();
    }
}
