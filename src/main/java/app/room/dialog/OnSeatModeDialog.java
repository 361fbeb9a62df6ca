/*
 * Bottom sheet that lets the user pick between free and apply seat modes. The constructor receives
 * the current side and a ModeChoiceListener. onCreateView inflates and stores the binding, and
 * onViewCreated highlights the current option and wires the free and apply buttons. The binding
 * must exist before onViewCreated runs; otherwise every access there throws the
 * uninitialized-property exception.
 */
package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;

public final class OnSeatModeDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public rh.OnSeatModeBinding binding;
    /**
     * Receives the chosen mode through its two methods; ModeChoiceCallback in this package
     * implements it by forwarding to RoomConfigDialog.
     */
    public final ModeChoiceListener listener;
    /**
     * Current mode: 1 marks the free option as selected; any other value, including 0, marks the
     * apply option.
     */
    public final int side;

    public interface ModeChoiceListener {
        void onApplyMode();

        void onFreeMode();
    }

    public OnSeatModeDialog(int i, ModeChoiceListener modeChoiceCallback) {
        this.listener = modeChoiceCallback;
        this.side = i;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the bottom sheet theme with style 0, the normal DialogFragment style; setStyle
        // only takes effect before the dialog is created, which calling it in onCreate guarantees.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rh.OnSeatModeBinding inflate = rh.OnSeatModeBinding.inflate(inflater, container);
        // The binding is stored before the view is returned so that onViewCreated can reach the
        // option rows and buttons.
        this.binding = inflate;
        return inflate.f;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Example: side 1 gives the free row the selected image and the apply row the plain circle
        // shape; side 2 or 0 swaps them.
        if (this.side == 1) {
            rh.OnSeatModeBinding onSeatModeBinding = this.binding;
            if (onSeatModeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            onSeatModeBinding.freeOption.setBackgroundResource(R.mipmap.room_selected);
            rh.OnSeatModeBinding onSeatModeBinding2 = this.binding;
            if (onSeatModeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            onSeatModeBinding2.applyOption.setBackgroundResource(R.drawable.room_shape_circle_d6f75c);
        } else {
            rh.OnSeatModeBinding onSeatModeBinding3 = this.binding;
            if (onSeatModeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            onSeatModeBinding3.applyOption.setBackgroundResource(R.mipmap.room_selected);
            rh.OnSeatModeBinding onSeatModeBinding4 = this.binding;
            if (onSeatModeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            onSeatModeBinding4.freeOption.setBackgroundResource(R.drawable.room_shape_circle_d6f75c);
        }
        rh.OnSeatModeBinding onSeatModeBinding5 = this.binding;
        if (onSeatModeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Free mode: DialogClickListener kind 1 tells the listener, marks the free row and closes.
        onSeatModeBinding5.freeButton.setOnClickListener(new DialogClickListener(this, 1));
        rh.OnSeatModeBinding onSeatModeBinding6 = this.binding;
        if (onSeatModeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        oh.SeatModeClickListener seatModeListener = new oh.SeatModeClickListener(this, 2);
        onSeatModeBinding6.applyButton.setOnClickListener(seatModeListener);
    }
}
