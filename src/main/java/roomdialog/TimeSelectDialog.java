package roomdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.click.ActionClickListener;
import app.ui.click.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import symeili.top.aowu.R;

/**
 * Picks a time, in seconds as text ("600" is ten minutes), for the caller's callback; the close
 * button is kind 2 of the shared app.ui.click.ActionClickListener, the preset kind 2 of
 * app.ui.click.ClickHandler.
 */
public final class TimeSelectDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_STATE = 0;

    private final Function1<? super String, Unit> onTimeSelected;

    /**
     * The no-argument form lets the system recreate the sheet. A sheet made this way has no
     * callback, so a pick only closes it.
     */
    public TimeSelectDialog() {
        this(null);
    }

    public TimeSelectDialog(Function1<? super String, Unit> onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_dialog_time_select, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(this, 2));
        view.findViewById(R.id.tv_ten_minutes).setOnClickListener(new ClickHandler(this, 2));
        return view;
    }

    /** Hands the time to the callback and closes. */
    public void selectTime(String seconds) {
        // With no callback, the time is dropped and the sheet still closes.
        if (onTimeSelected != null) {
            onTimeSelected.invoke(seconds);
        }
        // Dismissed after the callback, so the callback runs while the sheet is still attached.
        dismiss();
    }
}
