package app.room.dialog;

import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import com.star.cosmo.room.bean.GuardianBean;

import im.Function1;

import jm.Intrinsics;

import rh.CapsuleToysPurchaseCoinBinding;

import room.guard.GuardAdapter;

import sc.ToastUtils;

/**
 * Shared click listener; kind 0 is the capsule-toy decrement, kind 1 the owner-seat mic action,
 * and any other value a guardian item.
 */
public final class GuardianActionListener implements View.OnClickListener {
    public final int kind;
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
                Intrinsics.f(capsuleToysPurchaseCoinDialog, "this$0");
                CapsuleToysPurchaseCoinBinding capsuleToysPurchaseCoinBinding = capsuleToysPurchaseCoinDialog.binding;
                if (capsuleToysPurchaseCoinBinding == null) {
                    Intrinsics.m("binding");
                    throw null;
                }
                int parseInt = Integer.parseInt(capsuleToysPurchaseCoinBinding.countText.getText().toString());
                // The count never drops below 1; a tap at 1 does nothing.
                if (parseInt > 1) {
                    parseInt--;
                    CapsuleToysPurchaseCoinBinding capsuleToysPurchaseCoinBinding2 = capsuleToysPurchaseCoinDialog.binding;
                    if (capsuleToysPurchaseCoinBinding2 == null) {
                        Intrinsics.m("binding");
                        throw null;
                    }
                    capsuleToysPurchaseCoinBinding2.countText.setText(String.valueOf(parseInt));
                }
                return;
            case 1:
                OwnerSeatDialog ownerSeatDialog = (OwnerSeatDialog) obj;
                int i12 = OwnerSeatDialog.DEFAULT_VALUE;
                Intrinsics.f(ownerSeatDialog, "this$0");
                Function1 function1 = ownerSeatDialog.actionCallback;
                if (function1 != null) {
                    // The callback is sent the "open_mic" action string before the dialog closes;
                    // a null callback only skips it.
                    function1.invoke("open_mic");
                }
                ownerSeatDialog.dismiss();
                return;
            default:
                GuardianBean.GuardianBeanItem guardianBeanItem = (GuardianBean.GuardianBeanItem) obj;
                int i11 = GuardAdapter.flag;
                Intrinsics.f(guardianBeanItem, "$gb");
                // User id 0 marks an anonymous receiver, so a toast is shown instead of opening a
                // profile.
                if (guardianBeanItem.getReceiver_user_info().getUser_id() == 0) {
                    ToastUtils.show("神秘人");
                    return;
                } else {
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", guardianBeanItem.getReceiver_user_info().getUser_id()).navigation();
                    return;
                }
        }
    }
}
