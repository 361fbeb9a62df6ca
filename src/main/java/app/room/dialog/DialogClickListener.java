package app.room.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;

import room.editroom.EditRoomDialog;
import room.editroom.EditRoomDialog.SubmitRoomInfoCoroutine;

import jm.Intrinsics;

import rh.EditRoomDialogBinding;
import rh.SeatModeDialogBinding;

import sc.ToastUtils;

import symeili.top.aowu.R;

/**
 * One click listener shared by several dialogs; the type code picks which dialog the owner is cast
 * to, so a wrong code fails with ClassCastException on click.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final DialogFragment owner;

    public DialogClickListener(DialogFragment owner, int i10) {
        this.type = i10;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.type;
        DialogFragment owner = this.owner;
        // Type 0 expects CapsuleToysPurchaseCoinDialog, type 1 OnSeatModeDialog, and any other
        // value EditRoomDialog.
        switch (i10) {
            case 0:
                CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) owner;
                Intrinsics.f(capsuleToysPurchaseCoinDialog, "this$0");
                capsuleToysPurchaseCoinDialog.dismiss();
                return;
            case 1:
                OnSeatModeDialog onSeatModeDialog = (OnSeatModeDialog) owner;
                int i11 = OnSeatModeDialog.DEFAULT_VALUE;
                Intrinsics.f(onSeatModeDialog, "this$0");
                // The listener is notified before the indicators change, so it sees the old
                // selection still drawn; a null listener only skips the notification.
                if (onSeatModeDialog.listener != null) {
                    onSeatModeDialog.listener.onFreeMode();
                }
                SeatModeDialogBinding seatModeDialogBinding = onSeatModeDialog.binding;
                if (seatModeDialogBinding == null) {
                    // Throws when the view binding was never inflated or has been cleared, for
                    // example after the view is destroyed.
                    Intrinsics.m("binding");
                    throw null;
                }
                seatModeDialogBinding.freeModeIndicator.setBackgroundResource(R.mipmap.room_selected);
                SeatModeDialogBinding seatModeDialogBinding2 = onSeatModeDialog.binding;
                if (seatModeDialogBinding2 == null) {
                    Intrinsics.m("binding");
                    throw null;
                }
                seatModeDialogBinding2.otherModeIndicator.setBackgroundResource(R.drawable.room_shape_circle_d6f75c);
                onSeatModeDialog.dismiss();
                return;
            default:
                EditRoomDialog editRoomDialog = (EditRoomDialog) owner;
                int i12 = EditRoomDialog.defaultCode;
                Intrinsics.f(editRoomDialog, "this$0");
                EditRoomDialogBinding editRoomDialogBinding = editRoomDialog.binding;
                if (editRoomDialogBinding == null) {
                    Intrinsics.m("binding");
                    throw null;
                }
                CharSequence notice = editRoomDialogBinding.etNotice.getText();
                Intrinsics.e(notice, "binding.etNotice.text");
                // Both the notice and the title must be non-empty before submitting; the notice is
                // checked first, so its toast wins when both are empty.
                if (notice.length() != 0) {
                    EditRoomDialogBinding editRoomDialogBinding2 = editRoomDialog.binding;
                    if (editRoomDialogBinding2 == null) {
                        Intrinsics.m("binding");
                        throw null;
                    }
                    CharSequence title = editRoomDialogBinding2.etTitle.getText();
                    Intrinsics.e(title, "binding.etTitle.text");
                    if (title.length() != 0) {
                        // The loading view is shown before the coroutine starts, so the submit
                        // coroutine is the place that must hide it again.
                        LoadingViewKt.toggleVisibility((LoadingWeakReference) editRoomDialog.loadingDialog.getValue(), true);
                        // Launched in the dialog's lifecycle scope, so the submit is cancelled if
                        // the dialog is destroyed.
                        androidx.lifecycle.k_2.g(androidx.lifecycle.d0_2.e(editRoomDialog), null, 0, new SubmitRoomInfoCoroutine(editRoomDialog, null), 3);
                        return;
                    } else {
                        ToastUtils.show("房间名字不可以删除");
                        return;
                    }
                } else {
                    ToastUtils.show("房间公告不可以删除");
                    return;
                }
        }
    }
}
