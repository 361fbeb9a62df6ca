/*
 * Click listener shared by three screens, where kind picks the action and target is cast to match.
 * Kind 0 lowers the count in a CapsuleToysPurchaseCoinDialog. Kind 1 reports "open_mic" to an
 * OwnerSeatDialog's selectCallback and closes the dialog. Any other kind opens, through ARouter,
 * the personal home page of the receiver in a guardian entry.
 */
package app.room.dialog;

import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import com.star.cosmo.room.bean.GuardianBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.room.databinding.CapsuleToysPurchaseCoinBinding;

import toast.ToastUtils;

public final class GuardianActionListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public GuardianActionListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.kind;
        Object obj = this.target;
        switch (i10) {
            case 0:
                CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) obj;
                Intrinsics.checkNotNullParameter(capsuleToysPurchaseCoinDialog, "this$0");
                CapsuleToysPurchaseCoinBinding capsuleToysPurchaseCoinBinding = capsuleToysPurchaseCoinDialog.binding;
                if (capsuleToysPurchaseCoinBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The count must be a plain integer, or parseInt throws. It never drops below 1:
                // "2" becomes "1", and "1" is left unchanged.
                int parseInt = Integer.parseInt(capsuleToysPurchaseCoinBinding.countText.getText().toString());
                if (parseInt > 1) {
                    parseInt--;
                    CapsuleToysPurchaseCoinBinding capsuleToysPurchaseCoinBinding2 = capsuleToysPurchaseCoinDialog.binding;
                    if (capsuleToysPurchaseCoinBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    capsuleToysPurchaseCoinBinding2.countText.setText(String.valueOf(parseInt));
                }
                return;
            case 1:
                OwnerSeatDialog ownerSeatDialog = (OwnerSeatDialog) obj;
                int i12 = OwnerSeatDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ownerSeatDialog, "this$0");
                Function1 function1 = ownerSeatDialog.selectCallback;
                if (function1 != null) {
                    function1.invoke("open_mic");
                }
                // Closes even when no callback is set.
                ownerSeatDialog.dismiss();
                return;
            default:
                GuardianBean.GuardianBeanItem guardianBeanItem = (GuardianBean.GuardianBeanItem) obj;
                // (its owner, the guard list room.guard.GuardAdapter, is in no file)
                Intrinsics.checkNotNullParameter(guardianBeanItem, "$gb");
                // A receiver id of 0 gets a fixed toast instead of navigation, so the home page is
                // never opened with id 0.
                if (guardianBeanItem.getReceiver_user_info().getUser_id() == 0) {
                    ToastUtils.show("神秘人");
                    return;
                } else {
                    // The receiver's id travels as the int extra "extraCommon"; for example, id
                    // 1024 opens that user's page.
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", guardianBeanItem.getReceiver_user_info().getUser_id()).navigation();
                    return;
                }
        }
    }
}
