/*
 * Handles the server reply to a purchase from WishPurchaseCoinDialog as a coroutine body that does
 * not suspend. Code 200 reports an empty string to the dialog's resultCallback, shows a success
 * toast and closes the dialog. A failure whose message matches the wallet-balance text shows a
 * shortage toast and, 500 ms later, runs DelayedAction kind 0 to open the wallet screen. Any other
 * failure just shows the server's message.
 */
package app.room.dialog;

import kotlin.ResultKt;

import androidx.databinding.ViewDataBinding;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;

import am.CoroutineSingletons;
import bm.DebugMetadata;
import bm.SuspendLambda;
import im.Function1;
import im.Function2;
import jm.Intrinsics;
import sc.ToastUtils;
import sm.CoroutineScope;
import vl.Unit;
import zl.Continuation;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishPurchaseCoinDialog$buyGoods$2", f = "WishPurchaseCoinDialog.kt", l = {}, m = "invokeSuspend")
public final class WishBuyGoodsSuspendLambda extends SuspendLambda implements Function2 {
    public final WishPurchaseCoinDialog $this_runCatching;
    public final BaseResponse<Empty> $response;

    public WishBuyGoodsSuspendLambda(BaseResponse<Empty> baseResponse, WishPurchaseCoinDialog wishPurchaseCoinDialog, Continuation<? super WishBuyGoodsSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$response = baseResponse;
        this.$this_runCatching = wishPurchaseCoinDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WishBuyGoodsSuspendLambda(this.$response, this.$this_runCatching, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WishBuyGoodsSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this body resumes with is a failure, before any reply handling.
        ResultKt.throwOnFailure(obj);
        BaseResponse<Empty> baseResponse = this.$response;
        boolean z10 = false;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            z10 = true;
        }
        WishPurchaseCoinDialog wishPurchaseCoinDialog = this.$this_runCatching;
        if (!z10) {
            String msg = baseResponse != null ? baseResponse.getMsg() : null;
            String str = msg;
            // Only this one server message leads to the wallet; a different text, or a null
            // response, falls through to the plain toast below.
            if (Intrinsics.a(str, "钱包余额不足")) {
                ToastUtils.show("钻石不足");
                ViewDataBinding viewDataBinding = wishPurchaseCoinDialog.binding;
                if (viewDataBinding == null) {
                    Intrinsics.m("binding");
                    throw null;
                }
                // DelayedAction kind 0 is posted with a 500 ms delay, so the toast shows before
                // the wallet screen opens. An unset binding throws here instead.
                return viewDataBinding.f.postDelayed(new DelayedAction(wishPurchaseCoinDialog, 0), 500L);
            }
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        } else {
            Function1 function1 = wishPurchaseCoinDialog.resultCallback;
            if (function1 != null) {
                // The callback gets an empty string; with no callback set, the toast and dismissal
                // still happen.
                function1.invoke("");
            }
            ToastUtils.show("购买成功");
            wishPurchaseCoinDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
