/*
 * Bottom sheet offering three microphone options. onCreateView inflates the binding, and
 * onViewCreated then wires each option to a different click listener class that receives this
 * dialog. The binding must therefore exist before the listeners are attached. The onSelected
 * callback comes from the creator and is stored, but this class does not call it.
 */
package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import click.DialogClickListener;
import databinding.RoomMicSelectPopupBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;

public final class MicSelectDialog extends BottomSheetDialogFragment {
    public RoomMicSelectPopupBinding binding;
    /**
     * Callback taking an Integer, supplied at construction; nothing in this class invokes it.
     */
    public final Function1<? super Integer, Unit> onSelected;

    public MicSelectDialog(Function1<? super Integer, Unit> function1) {
        this.onSelected = function1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme resource sets the sheet's look.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RoomMicSelectPopupBinding inflate = RoomMicSelectPopupBinding.inflate(inflater, container);
        this.binding = inflate;
        return inflate.f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RoomMicSelectPopupBinding roomMicSelectPopupBinding = this.binding;
        RoomMicSelectPopupBinding roomMicSelectPopupBinding2 = null;
        if (roomMicSelectPopupBinding == null) {
            // Each read of binding repeats this check, which throws if onCreateView has not run.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomMicSelectPopupBinding = null;
        }
        // The int passed along with the dialog is interpreted by the listener class, and each
        // option uses a different class.
        roomMicSelectPopupBinding.firstOption.setOnClickListener(new MultiActionClickListener(this, 1));
        RoomMicSelectPopupBinding roomMicSelectPopupBinding3 = this.binding;
        if (roomMicSelectPopupBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomMicSelectPopupBinding3 = null;
        }
        roomMicSelectPopupBinding3.secondOption.setOnClickListener(new DialogChoiceClickListener(this, 1));
        RoomMicSelectPopupBinding roomMicSelectPopupBinding4 = this.binding;
        if (roomMicSelectPopupBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            roomMicSelectPopupBinding2 = roomMicSelectPopupBinding4;
        }
        roomMicSelectPopupBinding2.thirdOption.setOnClickListener(new DialogClickListener(this, 3));
    }
}
