/*
 * Applies a server response carrying game config to a CapsuleToysDialog, run as a coroutine body
 * with no suspension points. The response and dialog are captured at construction, and create
 * copies them into a new instance for each run. A response with code 200 and non-null data pushes
 * its is_hide flag into the dialog's rank switch. Any other response, including null, shows the
 * server message as a toast.
 */
package app.room.dialog;

import kotlin.ResultKt;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GameConfigBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import toast.ToastUtils;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog$getUserIsHideActivityRank$2", f = "CapsuleToysDialog.kt", l = {}, m = "invokeSuspend")
public final class CapsuleGetHideRankSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BaseResponse<GameConfigBean> $response;
    public final CapsuleToysDialog $this_run;

    public CapsuleGetHideRankSuspend(BaseResponse<GameConfigBean> baseResponse, CapsuleToysDialog capsuleToysDialog, Continuation<? super CapsuleGetHideRankSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$response = baseResponse;
        this.$this_run = capsuleToysDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CapsuleGetHideRankSuspend(this.$response, this.$this_run, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        // A fresh instance is built on each call, so runs never share one object's state.
        return ((CapsuleGetHideRankSuspend) (Object) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any UI work happens.
        ResultKt.throwOnFailure(obj);
        BaseResponse<GameConfigBean> response = this.$response;
        boolean z = false;
        // Success needs a non-null response whose code is exactly 200. For example, code 500 or a
        // null response goes to the toast branch.
        if (response != null && response.getCode() == 200) {
            z = true;
        }
        if (z) {
            GameConfigBean data = response.getData();
            if (data == null) {
                // A successful response without data returns null instead of Unit and leaves the
                // switch unchanged.
                return null;
            }
            this.$this_run.updateRankSwitch(data.is_hide());
        } else {
            // A null response passes null to the toast.
            ToastUtils.show(response != null ? response.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
