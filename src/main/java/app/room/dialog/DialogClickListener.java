/*
 * Click listener shared by three dialogs, where type picks the dialog that owner is cast to. Type
 * 0 closes a CapsuleToysPurchaseCoinDialog. Type 1 switches an OnSeatModeDialog to free mode: it
 * tells the dialog's listener, swaps the backgrounds of the two options and closes the dialog. Any
 * other type checks the notice and title fields of an EditRoomDialog. When both are filled, it
 * shows the loading view and starts SubmitRoomInfoCoroutine in the dialog's lifecycle scope.
 */
package app.room.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.common.ktx.LoadingViewKt;

import room.editroom.EditRoomDialog;
import room.editroom.EditRoomDialog.SubmitRoomInfoCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import rh.OnSeatModeBinding;
import rh.RoomDialogRoomInfoEditBinding;

import toast.ToastUtils;

import symeili.top.aowu.R;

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
        switch (i10) {
            case 0:
                CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) owner;
                Intrinsics.checkNotNullParameter(capsuleToysPurchaseCoinDialog, "this$0");
                capsuleToysPurchaseCoinDialog.dismiss();
                return;
            case 1:
                OnSeatModeDialog onSeatModeDialog = (OnSeatModeDialog) owner;
                int i11 = OnSeatModeDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onSeatModeDialog, "this$0");
                // The listener is optional; with none set, the dialog still updates its look and
                // closes.
                if (onSeatModeDialog.listener != null) {
                    onSeatModeDialog.listener.onFreeMode();
                }
                OnSeatModeBinding seatModeDialogBinding = onSeatModeDialog.binding;
                if (seatModeDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The free option gets the selected image and the apply option gets the plain
                // circle shape, marking free as the chosen mode before the dialog closes.
                seatModeDialogBinding.freeOption.setBackgroundResource(R.mipmap.room_selected);
                OnSeatModeBinding seatModeDialogBinding2 = onSeatModeDialog.binding;
                if (seatModeDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                seatModeDialogBinding2.applyOption.setBackgroundResource(R.drawable.room_shape_circle_d6f75c);
                onSeatModeDialog.dismiss();
                return;
            default:
                EditRoomDialog editRoomDialog = (EditRoomDialog) owner;
                int i12 = EditRoomDialog.defaultCode;
                Intrinsics.checkNotNullParameter(editRoomDialog, "this$0");
                RoomDialogRoomInfoEditBinding editRoomDialogBinding = editRoomDialog.binding;
                if (editRoomDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence notice = editRoomDialogBinding.etNotice.getText();
                Intrinsics.checkNotNullExpressionValue(notice, "binding.etNotice.text");
                // The notice is checked before the title, so when both fields are empty only the
                // notice toast appears. Whitespace counts as text, so a notice made of one space
                // passes.
                if (notice.length() != 0) {
                    RoomDialogRoomInfoEditBinding editRoomDialogBinding2 = editRoomDialog.binding;
                    if (editRoomDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence title = editRoomDialogBinding2.etTitle.getText();
                    Intrinsics.checkNotNullExpressionValue(title, "binding.etTitle.text");
                    if (title.length() != 0) {
                        // The loading view is shown before launch. The coroutine runs in
                        // lifecycleScope, so it is cancelled if the dialog's lifecycle is
                        // destroyed first.
                        LoadingViewKt.toggleVisibility(editRoomDialog.getLoadingDialog(), true);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editRoomDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitRoomInfoCoroutine(editRoomDialog, null));
                        return;
                    } else {
                        // An empty title gets a toast saying the room name can't be removed, and
                        // nothing is sent.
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
