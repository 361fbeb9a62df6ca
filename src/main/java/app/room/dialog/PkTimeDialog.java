/*
 * Bottom sheet for setting up a PK. It holds two time fields and a mode field, each given a click
 * listener in onViewCreated, plus a two-int onTimeSelected callback set from outside. The nested
 * listeners write a picked time string into the first or second field and dismiss their
 * OptionPickerDialog. parseDurationSeconds turns such labels into seconds. The binding is created
 * in onCreateView and must exist before onViewCreated or either nested listener runs.
 */
package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dialog.OptionPickerDialog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import symeili.top.aowu.R;
import kotlin.Unit;

public final class PkTimeDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public rh.PkDialogBinding binding;
    /**
     * Takes two Integer values and returns Unit; it is a public field that callers assign.
     */
    public Function2<? super Integer, ? super Integer, Unit> onTimeSelected;

    // Converts a duration label ending in minutes or hours into seconds.
    public static int parseDurationSeconds(String timeStr) {
        // Examples: "30分钟" gives 30 * 60 = 1800 and "2小时" gives 2 * 3600 = 7200.
        int seconds;
        // The suffix check is case-sensitive. replace strips every occurrence of the suffix and
        // trim drops surrounding spaces, so "15 分钟" becomes "15" and then 900.
        if (StringsKt.endsWith(timeStr, "分钟", false)) {
            seconds = Integer.parseInt(StringsKt.trim((CharSequence) StringsKt.replace(timeStr, "分钟", "", false)).toString()) * 60;
        } else {
            if (!StringsKt.endsWith(timeStr, "小时", false)) {
                // A label with neither suffix throws here; a number part that is not an integer,
                // such as "1.5小时", makes parseInt throw NumberFormatException instead.
                throw new IllegalArgumentException("Unsupported time format: ".concat(timeStr));
            }
            // The product is an int, so values above 596523 hours wrap past Integer.MAX_VALUE.
            seconds = Integer.parseInt(StringsKt.trim((CharSequence) StringsKt.replace(timeStr, "小时", "", false)).toString()) * 3600;
        }
        return seconds;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment returns the root view and the framework
        // attaches it.
        rh.PkDialogBinding inflate = rh.PkDialogBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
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

    /** The first PK time picked: it goes into its field and the picker closes. */
    public static final class FirstTimeSelectListener implements OptionPickerDialog.TimeSelectCallback {
        private final PkTimeDialog dialog;
        private final OptionPickerDialog picker;

        public FirstTimeSelectListener(PkTimeDialog dialog, OptionPickerDialog picker) {
            this.dialog = dialog;
            this.picker = picker;
        }

        @Override
        public void onTimeSelected(String text) {
            // There is no null check here: a null binding throws NullPointerException and the
            // picker stays open.
            dialog.binding.firstTimeText.setText(text);
            picker.dismiss();
        }
    }

    /** The second time picked: it goes into its field and the picker closes. */
    public static final class SecondTimeSelectListener implements OptionPickerDialog.TimeSelectCallback {
        private final PkTimeDialog dialog;
        private final OptionPickerDialog picker;

        public SecondTimeSelectListener(PkTimeDialog dialog, OptionPickerDialog picker) {
            this.dialog = dialog;
            this.picker = picker;
        }

        @Override
        public void onTimeSelected(String text) {
            // Same precondition as the first listener: binding must already be set by
            // onCreateView.
            dialog.binding.secondTimeText.setText(text);
            picker.dismiss();
        }
    }
}
