/*
 * Shows the fetched score in the wish dialog's score view after the request returns. create copies
 * the captured response and dialog into a new instance, and invoke runs it at once with Unit; the
 * body never suspends. Code 200 shows the returned point, and code 46001 shows 0. Any other
 * result, including a null response, shows the server message as a toast.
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

import app.relationship.RoomDialogMakeWishBinding;
import toast.ToastUtils;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishDialog$getScore$2", f = "WishDialog.kt", l = {}, m = "invokeSuspend")
public final class WishScoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResponse<GamePoint> $response;
    public final WishDialog this$0;

    public WishScoreCoroutine(BaseResponse<GamePoint> baseResponse, WishDialog wishDialog, Continuation<? super WishScoreCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$response = baseResponse;
        this.this$0 = wishDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WishScoreCoroutine(this.$response, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The untyped arguments are cast here, so the wrong argument types throw
        // ClassCastException before the body runs.
        return ((WishScoreCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value, so no view is touched on an error result.
        ResultKt.throwOnFailure(obj);
        BaseResponse<GamePoint> baseResponse = this.$response;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            RoomDialogMakeWishBinding roomDialogMakeWishBinding = this.this$0.binding;
            // Reading binding before the wish dialog's view is created throws, so the response
            // must arrive after view creation.
            if (roomDialogMakeWishBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GamePoint data = this.$response.getData();
            // The point is boxed and printed as text, so a point of 30 shows as 30.
            roomDialogMakeWishBinding.tvScore.setText(String.valueOf(data != null ? Integer.valueOf(data.getPoint()) : null));
        } else if (baseResponse != null && baseResponse.getCode() == 46001) {
            RoomDialogMakeWishBinding roomDialogMakeWishBinding2 = this.this$0.binding;
            if (roomDialogMakeWishBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            roomDialogMakeWishBinding2.tvScore.setText("0");
        } else {
            // A null response lands here as well and shows a null message.
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
