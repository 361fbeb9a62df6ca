/*
 * One click listener shared by several dialogs: kind picks the action, and target holds the object
 * it acts on, cast to the type that kind expects. Kind 0 closes a CapsuleToysResultDialog, kind 1
 * raises the count in a MakeWishPurchaseDialog, and kind 2 calls openBox(100) on a WishDialog.
 * Every other kind hands a UserCenterData and the clicked view to ChatView.a.
 */
package app.room.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.common.bean.UserCenterData;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import jm.Intrinsics;

import rh.MakeWishPurchaseBinding;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must match kind, because a target of another type makes the cast in onClick throw
     * ClassCastException.
     */
    public final Object target;

    public ClickActionListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.kind;
        Object obj = this.target;
        switch (i10) {
            case 0:
                DialogFragment capsuleToysResultDialog = (CapsuleToysResultDialog) obj;
                Intrinsics.f(capsuleToysResultDialog, "this$0");
                capsuleToysResultDialog.dismiss();
                return;
            case 1:
                MakeWishPurchaseDialog makeWishPurchaseDialog = (MakeWishPurchaseDialog) obj;
                int i11 = MakeWishPurchaseDialog.DEFAULT_STYLE;
                Intrinsics.f(makeWishPurchaseDialog, "this$0");
                MakeWishPurchaseBinding makeWishPurchaseBinding = makeWishPurchaseDialog.binding;
                if (makeWishPurchaseBinding == null) {
                    Intrinsics.m("binding");
                    throw null;
                }
                // The count text must hold a plain integer, or parseInt throws
                // NumberFormatException. The count stops at 9999: "9998" becomes "9999", while
                // "9999" is left unchanged and nothing is written back.
                int parseInt = Integer.parseInt(makeWishPurchaseBinding.countText.getText().toString());
                if (parseInt < 9999) {
                    parseInt++;
                    MakeWishPurchaseBinding makeWishPurchaseBinding2 = makeWishPurchaseDialog.binding;
                    if (makeWishPurchaseBinding2 == null) {
                        Intrinsics.m("binding");
                        throw null;
                    }
                    makeWishPurchaseBinding2.countText.setText(String.valueOf(parseInt));
                }
                return;
            case 2:
                WishDialog wishDialog = (WishDialog) obj;
                int i12 = WishDialog.initialCode;
                Intrinsics.f(wishDialog, "this$0");
                wishDialog.openBox(100);
                return;
            default:
                ChatView.a((UserCenterData) obj, view);
                return;
        }
    }
}
