package ui.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.room.dialog.RoomCommonRepository;
import app.settings.MultiActionClickListener;
import app.ui.click.DialogClickListener;
import app.ui.click.ObjectClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

import jm.j_2;
import jm.k_2;

import room.databinding.NewOrderDialogBinding;

import symeili.top.aowu.R;

/**
 * Bottom sheet for placing a new order in a room; callback runs after an order is created so the
 * caller can refresh.
 */
public final class NewOrderDialogFragment extends BottomSheetDialogFragment {
    public static final int $stable = 0;
    public NewOrderDialogBinding binding;
    public final im.a_2<vl.p_2> callback;
    public RoomCommonRepository loadingDialog;
    public final RoomInfoBean room;

    public NewOrderDialogFragment(RoomInfoBean roomInfoBean, ReloadCallback reloadCallback) {
        k_2.f(roomInfoBean, "room");
        this.room = roomInfoBean;
        this.callback = reloadCallback;
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context requireContext = requireContext();
        k_2.e(requireContext, "requireContext()");
        this.loadingDialog = new RoomCommonRepository(requireContext);
        // Style 0 keeps the normal dialog style and applies only the bottom-sheet theme.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    /**
     * The show listener is attached here, before the dialog is shown, so the sheet opens expanded.
     */
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) onCreateDialog;
        bottomSheetDialog.setOnShowListener(new ExpandBottomSheetListener());
        return bottomSheetDialog;
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to the container, because the dialog adds the view itself.
        ViewDataBinding inflated = j_2.b(layoutInflater, "inflater", layoutInflater, R.layout.room_dialog_new_order, viewGroup, "inflate(inflater, R.layo\u2026_order, container, false)");
        this.binding = (NewOrderDialogBinding) inflated;
        View view = inflated.f;
        return view;
    }

    public final void onViewCreated(View view, Bundle bundle) {
        k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        NewOrderDialogBinding newOrderDialogBinding = this.binding;
        // binding is set only in onCreateView, so a null here means the view lifecycle order was
        // broken and it throws.
        if (newOrderDialogBinding == null) {
            k_2.m("binding");
            throw null;
        }
        // The shared listener classes pick their action by the integer passed with this fragment.
        newOrderDialogBinding.ivClose.setOnClickListener(new MultiActionClickListener(this, 4));
        NewOrderDialogBinding newOrderDialogBinding2 = this.binding;
        if (newOrderDialogBinding2 == null) {
            k_2.m("binding");
            throw null;
        }
        newOrderDialogBinding2.tvConfirm.setOnClickListener(new DialogClickListener(this, 3));
        NewOrderDialogBinding newOrderDialogBinding3 = this.binding;
        if (newOrderDialogBinding3 == null) {
            k_2.m("binding");
            throw null;
        }
        newOrderDialogBinding3.tvSelect.setOnClickListener(new ObjectClickListener(this, 4));
    }
}
