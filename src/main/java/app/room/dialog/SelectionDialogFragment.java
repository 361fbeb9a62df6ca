/*
 * Offers three minute choices. A tap on 7 calls select directly, while the 5 and 10 rows hand the
 * click to shared listeners, both given kind 3. The choice goes to the callback and then the sheet
 * closes.
 */
package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.click.ActivityClickListener;
import app.ui.click.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import symeili.top.aowu.R;

/**
 * Picks a number of minutes (5, 7 or 10) for the caller's callback, then closes; the 5 is the
 * default kind of the shared app.ui.click.ActivityClickListener, the 10 kind 3 of app.ui.click.ClickHandler.
 */
public final class SelectionDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_SELECTION = 0;

    /**
     * May be null; select then only closes the sheet.
     */
    public final Function1<? super Integer, Unit> selectCallback;

    public SelectionDialogFragment(Function1<? super Integer, Unit> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_dialog_selection, container, false);
        // Both shared listeners get kind 3 and are told apart by their class.
        view.findViewById(R.id.tv_five).setOnClickListener(new ActivityClickListener(this, 3));
        view.findViewById(R.id.tv_seven).setOnClickListener(v -> select(7));
        view.findViewById(R.id.tv_ten).setOnClickListener(new ClickHandler(this, 3));
        return view;
    }

    private void select(int minutes) {
        if (selectCallback != null) {
            selectCallback.invoke(minutes);
        }
        // The sheet closes whether or not a callback was given.
        dismiss();
    }
}
