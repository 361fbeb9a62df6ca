/*
 * Handles the server reply to a goods purchase from GamePurchaseCoinDialog as a coroutine body
 * that runs straight through without suspending. The reply, the dialog and the chosen goods index
 * are captured at construction. create copies them into a fresh instance for each continuation,
 * and invoke runs that copy's invokeSuspend at once. A reply with code 200 passes a new
 * GamePurchaseRefreshLambda on for the dialog and then opens a GoodsConfirmDialog built from the
 * dialog's gameAct. Any other reply, or no reply at all, only shows the reply's message as a
 * toast.
 */
package app.room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.room.bean.GameActBean;

import am.CoroutineSingletons;
import bm.DebugMetadata;
import bm.SuspendLambda;
import im.Function2;
import jm.Intrinsics;
import sc.ToastUtils;
import sm.CoroutineScope;
import vl.Unit;
import zl.Continuation;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.GamePurchaseCoinDialog$buyGoods$2", f = "GamePurchaseCoinDialog.kt", l = {}, m = "invokeSuspend")
public final class BuyGoodsSuspendLambda extends SuspendLambda implements Function2 {
    // Position of the bought goods, passed unchanged to GoodsConfirmDialog.
    public final int $goodsIndex;
    public final GamePurchaseCoinDialog $this_runCatching;
    public final BaseResponse<Empty> $response;

    public BuyGoodsSuspendLambda(BaseResponse<Empty> baseResponse, GamePurchaseCoinDialog gamePurchaseCoinDialog, int i10, Continuation<? super BuyGoodsSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$response = baseResponse;
        this.$this_runCatching = gamePurchaseCoinDialog;
        this.$goodsIndex = i10;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BuyGoodsSuspendLambda(this.$response, this.$this_runCatching, this.$goodsIndex, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create and runs it immediately; the scope argument is not
        // read by the body.
        return ((BuyGoodsSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.appcompat.widget.n_2.h(obj);
        BaseResponse<Empty> baseResponse = this.$response;
        boolean z10 = false;
        // A null response counts as failure, the same as any code other than 200; for example,
        // code 500 takes the toast branch.
        if (baseResponse != null && baseResponse.getCode() == 200) {
            z10 = true;
        }
        if (z10) {
            int i10 = GamePurchaseCoinDialog.DEFAULT_VALUE;
            GamePurchaseCoinDialog gamePurchaseCoinDialog = this.$this_runCatching;
            gamePurchaseCoinDialog.getClass();
            androidx.lifecycle.k_2.g(androidx.lifecycle.d0_2.e(gamePurchaseCoinDialog), null, 0, new GamePurchaseRefreshLambda(gamePurchaseCoinDialog, null), 3);
            GameActBean gameActBean = gamePurchaseCoinDialog.gameAct;
            // gameAct must be set before a successful reply arrives. If it is null on either read,
            // the branch ends in throw null, which raises a NullPointerException instead of
            // showing the confirmation.
            if (gameActBean != null) {
                String goods_image = gameActBean.getGoods_list().getGoods_image();
                GameActBean gameActBean2 = gamePurchaseCoinDialog.gameAct;
                if (gameActBean2 != null) {
                    // The image and the name both come from gameAct.getGoods_list() and are paired
                    // with the goods index captured when the purchase started.
                    GoodsConfirmDialog goodsConfirmDialog = new GoodsConfirmDialog(this.$goodsIndex, goods_image, gameActBean2.getGoods_list().getGoods_name());
                    goodsConfirmDialog.show(gamePurchaseCoinDialog.getParentFragmentManager(), goodsConfirmDialog.getTag());
                } else {
                    Intrinsics.m("mGameActBean");
                    throw null;
                }
            } else {
                Intrinsics.m("mGameActBean");
                throw null;
            }
        } else {
            // On failure the server's message is shown as it is; with no response, the toast
            // receives null.
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
