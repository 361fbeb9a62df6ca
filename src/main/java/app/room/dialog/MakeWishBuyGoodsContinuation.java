/*
 * Keeps the suspended state of MakeWishPurchaseDialog's buyGoods between its two suspension
 * points. savedDialog and savedCount hold values needed after resuming, result holds the value it
 * was resumed with, and label records the step reached. On resume it re-enters purchaseWish with
 * itself, which continues from label.
 */
package app.room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.MakeWishPurchaseDialog", f = "MakeWishPurchaseDialog.kt", l = {161, 162}, m = "buyGoods")
public final class MakeWishBuyGoodsContinuation extends ContinuationImpl {
    public MakeWishPurchaseDialog savedDialog;
    public int savedCount;
    public Object result;
    public int label;
    public final MakeWishPurchaseDialog owner;

    public MakeWishBuyGoodsContinuation(MakeWishPurchaseDialog makeWishPurchaseDialog, Continuation<? super MakeWishBuyGoodsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = makeWishPurchaseDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value so the function can read it when it re-enters.
        this.result = obj;
        // marks the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters with this continuation, passing 0 as the count argument.
        return MakeWishPurchaseDialog.purchaseWish(this.owner, 0, this);
    }
}
