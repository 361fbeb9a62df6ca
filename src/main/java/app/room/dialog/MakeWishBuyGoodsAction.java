/*
 * Handles the reply to a wish purchase once the request has returned, running once without
 * suspending. A 200 code calls the dialog's onPurchased with an empty string, opens a
 * CapsuleToysResultDialog with the count and the goods image and name from the dialog's game data,
 * and closes the purchase dialog. A failure whose message equals the balance-shortage text toasts
 * a notice and, 500 ms later, routes to the wallet page through ARouter. Any other failure toasts
 * the server's message.
 */
package app.room.dialog;

import kotlin.ResultKt;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;
import com.alibaba.android.arouter.launcher.ARouter;

import databinding.MakeWishPurchaseBinding;
import com.star.cosmo.room.bean.GameActBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import toast.ToastUtils;

/**
 * Same flow as the capsule toys purchase, but success shows no toast.
 */
@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.MakeWishPurchaseDialog$buyGoods$2", f = "MakeWishPurchaseDialog.kt", l = {}, m = "invokeSuspend")
public final class MakeWishBuyGoodsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Null when no response came back; it takes the failure branch just like a non-200 code.
    public final BaseResponse<Empty> response;
    public final MakeWishPurchaseDialog dialog;
    // Number of items bought, forwarded to the result dialog.
    public final int count;

    public MakeWishBuyGoodsAction(BaseResponse<Empty> baseResponse, MakeWishPurchaseDialog makeWishPurchaseDialog, int i, Continuation<? super MakeWishBuyGoodsAction> continuation) {
        super(2, (Continuation) continuation);
        this.response = baseResponse;
        this.dialog = makeWishPurchaseDialog;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Starts the body: create makes a new instance, and invokeSuspend runs it immediately with
        // Unit.
        return ((MakeWishBuyGoodsAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the scope argument and copies the captured response, dialog and count into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new MakeWishBuyGoodsAction(this.response, this.dialog, this.count, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z2 = true;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure that the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        BaseResponse<Empty> baseResponse = this.response;
        // A code of 401, for example, clears the flag and leads to the failure branch.
        if (baseResponse == null || baseResponse.getCode() != 200) {
            z2 = false;
        }
        String str = null;
        MakeWishPurchaseDialog makeWishPurchaseDialog = this.dialog;
        if (z2) {
            Function1 onPurchased = makeWishPurchaseDialog.onPurchased;
            if (onPurchased != null) {
                onPurchased.invoke("");
            }
            // mGameActBean is read twice and checked each time; if it is unset, this throws after
            // onPurchased has already been called but before any result dialog appears.
            GameActBean gameActBean = makeWishPurchaseDialog.mGameActBean;
            if (gameActBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGameActBean");
                throw null;
            }
            String goodsImage = gameActBean.getGoods_list().getGoods_image();
            GameActBean gameActBean2 = makeWishPurchaseDialog.mGameActBean;
            if (gameActBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGameActBean");
                throw null;
            }
            String goodsName = gameActBean2.getGoods_list().getGoods_name();
            // Reuses the capsule-toy result dialog and shows it through the parent fragment
            // manager, so it outlives this dialog, which is dismissed next.
            CapsuleToysResultDialog makeWishResultDialog = new CapsuleToysResultDialog(this.count, goodsImage, goodsName);
            makeWishResultDialog.show(makeWishPurchaseDialog.getParentFragmentManager(), makeWishResultDialog.getTag());
            makeWishPurchaseDialog.dismiss();
        } else {
            if (Intrinsics.areEqual(baseResponse != null ? baseResponse.getMsg() : null, "钱包余额不足")) {
                ToastUtils.show("钻石不足");
                MakeWishPurchaseBinding binding = makeWishPurchaseDialog.binding;
                if (binding != null) {
                    // The route is built and navigated with the dialog's context only when the
                    // runnable fires; postDelayed's Boolean becomes the coroutine's result instead
                    // of Unit.
                    return Boolean.valueOf(binding.getRoot().postDelayed(() -> ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(makeWishPurchaseDialog.getContext()), 500L));
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A null response gives the toast a null message, because str is never assigned.
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : str);
        }
        return Unit.INSTANCE;
    }
}
