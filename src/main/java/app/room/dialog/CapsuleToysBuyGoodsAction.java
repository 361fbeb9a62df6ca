/*
 * Handles the server's reply to a capsule-toy purchase on a coroutine, after the request has
 * already returned and its response has been passed in. A code of 200 counts as success: the
 * dialog's callback is told, a result dialog shows the bought count with the goods image and name
 * taken from the dialog's game data, a toast confirms, and the purchase dialog closes. A failure
 * carrying the balance-shortage message toasts a notice and then opens the wallet page after a
 * short delay, and any other failure toasts the server's message. The body has no suspension
 * point, so invokeSuspend runs straight through once.
 */
package app.room.dialog;

import kotlin.ResultKt;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;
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
import app.room.databinding.CapsuleToysPurchaseCoinBinding;
import toast.ToastUtils;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysPurchaseCoinDialog$buyGoods$2", f = "CapsuleToysPurchaseCoinDialog.kt", l = {}, m = "invokeSuspend")
public final class CapsuleToysBuyGoodsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Null when the request gave no response; a null response and a non-200 code both go to the
    // failure branch.
    public final BaseResponse<Empty> response;
    public final CapsuleToysPurchaseCoinDialog dialog;
    // Number of items bought, passed on unchanged to the result dialog.
    public final int count;

    public CapsuleToysBuyGoodsAction(BaseResponse<Empty> baseResponse, CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog, int i, Continuation<? super CapsuleToysBuyGoodsAction> continuation) {
        super(2, (Continuation) continuation);
        this.response = baseResponse;
        this.dialog = capsuleToysPurchaseCoinDialog;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A Function2 call starts the body: create builds a fresh instance, and invokeSuspend runs
        // it at once with Unit.
        return ((CapsuleToysBuyGoodsAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the three captured values are copied into the new
        // instance bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new CapsuleToysBuyGoodsAction(this.response, this.dialog, this.count, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z2 = true;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        BaseResponse<Empty> baseResponse = this.response;
        // Success needs both a response and a code of exactly 200, so code 500 or a null response
        // clears the flag.
        if (baseResponse == null || baseResponse.getCode() != 200) {
            z2 = false;
        }
        String str = null;
        CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = this.dialog;
        if (z2) {
            Function1 onPurchased = capsuleToysPurchaseCoinDialog.getCallback();
            if (onPurchased != null) {
                // The callback gets an empty string, so it only signals that the purchase went
                // through.
                onPurchased.invoke("");
            }
            GameActBean gameActBean = capsuleToysPurchaseCoinDialog.mGameActBean;
            if (gameActBean == null) {
                // mGameActBean must be set before a purchase completes, or this throws the
                // late-init error after the callback above has already run.
                Intrinsics.throwUninitializedPropertyAccessException("mGameActBean");
                throw null;
            }
            String goodsImage = gameActBean.getGoods_list().getGoods_image();
            GameActBean gameActBean2 = capsuleToysPurchaseCoinDialog.mGameActBean;
            if (gameActBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGameActBean");
                throw null;
            }
            String goodsName = gameActBean2.getGoods_list().getGoods_name();
            CapsuleToysResultDialog capsuleToysResultDialog = new CapsuleToysResultDialog(this.count, goodsImage, goodsName);
            // The result dialog is shown through the parent fragment manager, so it stays up after
            // this dialog is dismissed below.
            capsuleToysResultDialog.show(capsuleToysPurchaseCoinDialog.getParentFragmentManager(), capsuleToysResultDialog.getTag());
            ToastUtils.show("购买成功");
            capsuleToysPurchaseCoinDialog.dismiss();
        } else {
            // The server message is compared with a fixed text; a null response yields null here,
            // which never matches, so it falls through to the generic toast.
            if (Intrinsics.areEqual(baseResponse != null ? baseResponse.getMsg() : null, "钱包余额不足")) {
                ToastUtils.show("钻石不足");
                CapsuleToysPurchaseCoinBinding binding = capsuleToysPurchaseCoinDialog.binding;
                // The body returns postDelayed's Boolean instead of Unit on this path, which only
                // changes the coroutine's result value; binding is set once the view exists.
                if (binding != null) {
                    // opens the wallet shortly after the toast
                    return Boolean.valueOf(binding.getRoot().postDelayed(new MuteOrNavRunnable(capsuleToysPurchaseCoinDialog, 0), 500L));
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // For a null response the toast is given null, because str is never assigned.
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : str);
        }
        return Unit.INSTANCE;
    }
}
