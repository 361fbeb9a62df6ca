/*
 * Dispatches a click to one of six actions, chosen by the kind given at construction and applied
 * to a data object cast to that kind's type. Kind 0 closes the about screen, 1 opens a user card
 * for a numeric user id, and 2 increments a purchase count up to 9999. Kind 3 swaps the owner-seat
 * dialog for a seat-detail dialog, and 4 validates and submits a new order. Any other kind reports
 * a gift float's receiver level to its finish listener. Each branch returns right after its
 * action.
 */
package app.settings;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.gift.GiftFloatTask;
import app.room.dialog.CapsuleToysPurchaseCoinDialog;
import app.room.dialog.OwnerSeatDialog;
import app.room.dialog.SeatDetailDialog;
import card.UserCardLauncher;
import app.userdata.UserDataManager;
import toast.ToastUtils;

import com.star.cosmo.mine.ui.settings.AboutUsActivity;
import com.star.cosmo.room.bean.MessageEntity;

import java.util.List;

import app.room.databinding.CapsuleToysPurchaseCoinBinding;
import room.databinding.NewOrderDialogBinding;
import ui.room.dialog.NewOrderDialogFragment;
import ui.room.dialog.NewOrderSubmitCoroutine;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object data;
    /**
     * Kinds 0 to 4 have their own branch; any other value runs the gift-float branch.
     */
    public final int kind;

    public MultiActionClickListener(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object data = this.data;
        switch (i) {
            case 0:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) data;
                int aboutValue = AboutUsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                aboutUsActivity.onBackPressed();
                return;
            case 1:
                MessageEntity messageEntity = (MessageEntity) data;
                Intrinsics.checkNotNullParameter(messageEntity, "$data");
                String userId = messageEntity.userId;
                // The user id must not be null; a null one throws here instead of reaching the
                // number check.
                Intrinsics.checkNotNullExpressionValue(userId, "data.userId");
                // Only ids that parse as an int open a card, e.g. 1024 does, while an empty or
                // non-numeric id is ignored.
                if (StringsKt.toIntOrNull(userId) != null) {
                    // The card gets a list holding just this one user id.
                    List list = CollectionsKt.listOf(userId);
                    UserCardLauncher.show(userId, UserDataManager.Companion.getInstance(), list, false);
                    return;
                }
                return;
            case 2:
                CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) data;
                int capsuleStyle = CapsuleToysPurchaseCoinDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(capsuleToysPurchaseCoinDialog, "this$0");
                CapsuleToysPurchaseCoinBinding capsuleToysPurchaseCoinBinding = capsuleToysPurchaseCoinDialog.binding;
                // Reading the binding before the dialog's view exists throws the
                // uninitialized-property exception.
                if (capsuleToysPurchaseCoinBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The count text must hold an integer; any other text makes parseInt throw
                // NumberFormatException.
                int parseInt = Integer.parseInt(capsuleToysPurchaseCoinBinding.countText.getText().toString());
                // Caps the count at 9999: 9998 becomes 9999, and a click at 9999 leaves it
                // unchanged.
                if (parseInt < 9999) {
                    int nextCount = parseInt + 1;
                    CapsuleToysPurchaseCoinBinding capsuleToysPurchaseCoinBinding2 = capsuleToysPurchaseCoinDialog.binding;
                    if (capsuleToysPurchaseCoinBinding2 != null) {
                        capsuleToysPurchaseCoinBinding2.countText.setText(String.valueOf(nextCount));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                OwnerSeatDialog ownerSeatDialog = (OwnerSeatDialog) data;
                int seatValue = OwnerSeatDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ownerSeatDialog, "this$0");
                // The seat-detail dialog takes the same room info and leave-seat flag, and is
                // shown in the parent fragment manager before this dialog is dismissed.
                SeatDetailDialog capsuleToyIconDialog = new SeatDetailDialog(ownerSeatDialog.roomInfo, ownerSeatDialog.showLeaveSeat);
                capsuleToyIconDialog.show(ownerSeatDialog.getParentFragmentManager(), capsuleToyIconDialog.getTag());
                ownerSeatDialog.dismiss();
                return;
            case 4:
                NewOrderDialogFragment newOrderDialogFragment = (NewOrderDialogFragment) data;
                Intrinsics.checkNotNullParameter(newOrderDialogFragment, "this$0");
                NewOrderDialogBinding newOrderDialogBinding = newOrderDialogFragment.binding;
                if (newOrderDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String content = newOrderDialogBinding.contentInput.getText().toString();
                NewOrderDialogBinding newOrderDialogBinding2 = newOrderDialogFragment.binding;
                if (newOrderDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A price that is empty or not an integer counts as 0, which the check below
                // rejects.
                Integer valueOf = StringsKt.toIntOrNull(newOrderDialogBinding2.priceInput.getText().toString());
                int intValue = valueOf != null ? valueOf : 0;
                // Content is checked before price, so with both missing only the content message
                // is shown; a price of 0 or below gets the price message.
                String message = (content == null || content.length() == 0) ? "请输入内容" : intValue <= 0 ? "请输入价格" : null;
                if (message != null) {
                    ToastUtils.show(message);
                    return;
                }
                int roomId = newOrderDialogFragment.room.getRoom_id();
                // Submission runs in the fragment's lifecycle scope, so it is cancelled when the
                // fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(newOrderDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewOrderSubmitCoroutine(newOrderDialogFragment, roomId, content, intValue, null));
                return;
            default:
                GiftFloatTask giftFloatTask = (GiftFloatTask) data;
                Intrinsics.checkNotNullParameter(giftFloatTask, "this$0");
                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> function1 = giftFloatTask.getOnFinish();
                // The finish listener is optional; with none set the click does nothing.
                if (function1 != null) {
                    function1.invoke(giftFloatTask.receiverLevel);
                    return;
                }
                return;
        }
    }
}
