/*
 * Bottom sheet fragment for creating an order in a room. onCreate builds a RoomCommonRepository
 * from the context and sets the sheet theme, and onCreateDialog makes the sheet open expanded and
 * fixed. onCreateView inflates the binding. onViewCreated then attaches click listeners to the
 * close, confirm and select views, each given this fragment and an integer code. The room and a
 * ReloadCallback are fixed at construction, and invoking that callback reloads the order list
 * fragment it wraps.
 */
package ui.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.room.dialog.RoomCommonRepository;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.click.DialogClickListener;
import app.ui.click.ObjectClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import room.databinding.NewOrderDialogBinding;

import symeili.top.aowu.R;
import toast.ToastUtils;
import app.settings.MultiActionClickListener;

public final class NewOrderDialogFragment extends BottomSheetDialogFragment {
    public static final int $stable = 0;
    public NewOrderDialogBinding binding;
    /**
     * Typed as a plain Function0; invoking it runs ReloadCallback, which reloads the wrapped list
     * and returns Unit.
     */
    public final Function0<Unit> callback;
    /**
     * Created in onCreate, so it is null until then.
     */
    public RoomCommonRepository loadingDialog;
    public final RoomInfoBean room;

    public NewOrderDialogFragment(RoomInfoBean roomInfoBean, ReloadCallback reloadCallback) {
        Intrinsics.checkNotNullParameter(roomInfoBean, "room");
        this.room = roomInfoBean;
        this.callback = reloadCallback;
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.loadingDialog = new RoomCommonRepository(requireContext);
        // Style 0 is DialogFragment.STYLE_NORMAL. The theme is set here because it must be in
        // place before onCreateDialog builds the dialog.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) onCreateDialog;
        bottomSheetDialog.setOnShowListener(new ExpandBottomSheetListener());
        return bottomSheetDialog;
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // binding is assigned here, before onViewCreated reads it. The null checks there throw
        // UninitializedPropertyAccessException only if that order is broken.
        this.binding = NewOrderDialogBinding.inflate(layoutInflater, viewGroup);
        return this.binding.getRoot();
    }

    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        NewOrderDialogBinding newOrderDialogBinding = this.binding;
        if (newOrderDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The three listeners get the same fragment reference, which gives them access to its
        // public room, binding and callback fields.
        newOrderDialogBinding.ivClose.setOnClickListener(new MultiActionClickListener(this, 4));
        NewOrderDialogBinding newOrderDialogBinding2 = this.binding;
        if (newOrderDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        newOrderDialogBinding2.tvConfirm.setOnClickListener(new DialogClickListener(this, 3));
        NewOrderDialogBinding newOrderDialogBinding3 = this.binding;
        if (newOrderDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        newOrderDialogBinding3.tvSelect.setOnClickListener(new ObjectClickListener(this, 4));
    }
}
