package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import im.Function2;
import jm.Intrinsics;
import symeili.top.aowu.R;
import vl.Unit;

/**
 * Bottom sheet for choosing two PK time values and the mode. The result goes out through
 * onTimeSelected.
 */
public final class PkTimeDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public rh.PkDialogBinding binding;
    public Function2<? super Integer, ? super Integer, Unit> onTimeSelected;

    // Converts a duration label ending in minutes or hours into seconds.
    public static int parseDurationSeconds(String timeStr) {
        int seconds;
        // The minutes suffix is checked first. Any other suffix throws IllegalArgumentException,
        // and a non-numeric value throws NumberFormatException.
        if (rm.j_2.f(timeStr, "分钟", false)) {
            seconds = Integer.parseInt(rm.n_2.M(rm.j_2.j(timeStr, "分钟", "")).toString()) * 60;
        } else {
            if (!rm.j_2.f(timeStr, "小时", false)) {
                throw new IllegalArgumentException("Unsupported time format: ".concat(timeStr));
            }
            seconds = Integer.parseInt(rm.n_2.M(rm.j_2.j(timeStr, "小时", "")).toString()) * 3600;
        }
        return seconds;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the same bottom sheet theme as the room config dialog.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rh.PkDialogBinding inflate = (rh.PkDialogBinding) jm.j_2.b(inflater, "inflater", inflater, R.layout.room_dialog_pk, container,
                "inflate(inflater, R.layo…log_pk, container, false)");
        this.binding = inflate;
        return inflate.f;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        rh.PkDialogBinding pkDialogBinding = this.binding;
        if (pkDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        app.room.rank.RankActionListener clickListener = new app.room.rank.RankActionListener(this, 2);
        // Each time field opens its own picker, and each picker's callback writes back into only
        // its matching field.
        pkDialogBinding.firstTimeText.setOnClickListener(clickListener);
        rh.PkDialogBinding pkDialogBinding2 = this.binding;
        if (pkDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        app.room.rank.LoveRankClickListener clickListener2 = new app.room.rank.LoveRankClickListener(this, 2);
        pkDialogBinding2.secondTimeText.setOnClickListener(clickListener2);
        rh.PkDialogBinding pkDialogBinding3 = this.binding;
        if (pkDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        app.settings.ActionClickListener2 clickListener3 = new app.settings.ActionClickListener2(this, 3);
        pkDialogBinding3.modeText.setOnClickListener(clickListener3);
    }
}
