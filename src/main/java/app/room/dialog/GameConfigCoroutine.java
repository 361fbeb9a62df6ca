/*
 * Applies a game-config response to the wish dialog once the request completes. create copies the
 * captured response and dialog into a new instance, and invoke runs it straight away with Unit;
 * the body never suspends. On code 200 with data, it passes the is_hide flag to the dialog's
 * updateRankSwitch. Otherwise it shows the server message as a toast.
 */
package app.room.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GameConfigBean;

import toast.ToastUtils;

@DebugMetadata(c = "", f = "WishDialog.kt", l = {}, m = "invokeSuspend")
public final class GameConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResponse<GameConfigBean> $it;
    public final WishDialog this$0;

    public GameConfigCoroutine(BaseResponse<GameConfigBean> baseResponse, WishDialog wishDialog, Continuation<? super GameConfigCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$it = baseResponse;
        this.this$0 = wishDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameConfigCoroutine(this.$it, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The untyped arguments are cast here, so anything other than a CoroutineScope and a
        // Continuation throws ClassCastException.
        return ((GameConfigCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseResponse<GameConfigBean> baseResponse = this.$it;
        // A null response goes to the toast branch with a null message.
        if (baseResponse != null && baseResponse.getCode() == 200) {
            GameConfigBean data = this.$it.getData();
            // Success without data returns null, and the rank switch keeps its current state.
            if (data == null) {
                return null;
            }
            this.this$0.updateRankSwitch(data.is_hide());
        } else {
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
