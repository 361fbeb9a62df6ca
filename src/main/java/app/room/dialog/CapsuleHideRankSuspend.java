/*
 * Handles the server reply to a hide-rank request from CapsuleToysDialog inside a coroutine body
 * that never suspends. create captures the response and dialog into a fresh instance, and invoke
 * runs it at once. Code 200 with data updates the dialog's rank switch from is_hide. Every other
 * outcome toasts the response message, or null when there is no response.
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

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog$hideActivityRank$2", f = "CapsuleToysDialog.kt", l = {}, m = "invokeSuspend")
public final class CapsuleHideRankSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BaseResponse<GameConfigBean> $response;
    public final CapsuleToysDialog $this_run;

    public CapsuleHideRankSuspend(BaseResponse<GameConfigBean> baseResponse, CapsuleToysDialog capsuleToysDialog, Continuation<? super CapsuleHideRankSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$response = baseResponse;
        this.$this_run = capsuleToysDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CapsuleHideRankSuspend(this.$response, this.$this_run, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        // Creating a new instance per call keeps the captured response tied to a single run.
        return ((CapsuleHideRankSuspend) (Object) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption is rethrown here, so nothing below runs on failure.
        ResultKt.throwOnFailure(obj);
        BaseResponse<GameConfigBean> response = this.$response;
        boolean z = false;
        // Only an exact code of 200 on a non-null response counts; for example, 201 or a missing
        // response falls to the toast.
        if (response != null && response.getCode() == 200) {
            z = true;
        }
        if (z) {
            GameConfigBean data = response.getData();
            if (data == null) {
                // Data missing on a 200 reply ends the run with null and no switch update.
                return null;
            }
            this.$this_run.updateRankSwitch(data.is_hide());
        } else {
            // With no response, the toast receives null rather than a message.
            ToastUtils.show(response != null ? response.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
