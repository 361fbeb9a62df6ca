/*
 * Shows the fetched game score in the singing dialog's score view. create copies the captured
 * response and dialog into a new instance, and invoke runs it at once with Unit; the body
 * completes without suspending. Code 200 prints the returned point, and code 46001 prints 0. Every
 * other result, including a null response, shows the server message as a toast.
 */
package app.room.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GamePoint;

import app.room.databinding.CenterAnimBinding;
import toast.ToastUtils;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog$getScore$2", f = "GameSingingDialog.kt", l = {}, m = "invokeSuspend")
public final class GameScoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResponse<GamePoint> $response;
    public final GameSingingDialog this$0;

    public GameScoreCoroutine(BaseResponse<GamePoint> baseResponse, GameSingingDialog gameSingingDialog, Continuation<? super GameScoreCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$response = baseResponse;
        this.this$0 = gameSingingDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameScoreCoroutine(this.$response, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, so a scope or continuation of the wrong type throws
        // ClassCastException before the body runs.
        return ((GameScoreCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseResponse<GamePoint> baseResponse = this.$response;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            CenterAnimBinding centerAnimBinding = this.this$0.binding;
            // Throws if the view binding is not set yet, so the response must arrive after the
            // dialog's view has been created.
            if (centerAnimBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GamePoint data = this.$response.getData();
            // The point is boxed and turned into text, so a point of 12 shows as 12.
            centerAnimBinding.tvScore.setText(String.valueOf(data != null ? Integer.valueOf(data.getPoint()) : null));
        } else if (baseResponse != null && baseResponse.getCode() == 46001) {
            CenterAnimBinding centerAnimBinding2 = this.this$0.binding;
            if (centerAnimBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            centerAnimBinding2.tvScore.setText("0");
        } else {
            // A null response reaches this branch too and shows a null message.
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
