/*
 * Shows the user's wish score from a server response in MakeWishDialog's score text, run as a
 * coroutine body. There are three outcomes. Code 200 writes the returned point value. Code 46001
 * writes 0. Anything else, including a null response, shows the server message as a toast. The
 * response and dialog are captured at construction and copied by create into each run.
 */
package app.room.dialog;

import kotlin.ResultKt;

import android.widget.TextView;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GamePoint;

import databinding.RoomMakeWishDialogBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import toast.ToastUtils;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.MakeWishDialog$getScore$2", f = "MakeWishDialog.kt", l = {}, m = "invokeSuspend")
public final class MakeWishScoreSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BaseResponse<GamePoint> $response;
    public final MakeWishDialog this$0;

    public MakeWishScoreSuspend(BaseResponse<GamePoint> baseResponse, MakeWishDialog makeWishDialog, Continuation<? super MakeWishScoreSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$response = baseResponse;
        this.this$0 = makeWishDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MakeWishScoreSuspend(this.$response, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        return ((MakeWishScoreSuspend) (Object) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption is rethrown before the binding is touched.
        ResultKt.throwOnFailure(obj);
        BaseResponse<GamePoint> response = this.$response;
        // z starts true and is cleared only for responses that are neither 200 nor 46001. For
        // example, code 46001 keeps z true and shows 0, while code 500 clears it and toasts.
        boolean z = true;
        if (response == null || response.getCode() != 200) {
            if (response == null || response.getCode() != 46001) {
                z = false;
            }
            if (z) {
                RoomMakeWishDialogBinding roomMakeWishDialogBinding = this.this$0.binding;
                if (roomMakeWishDialogBinding == null) {
                    // Throws when the view binding has not been set yet, so the null assignment
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    roomMakeWishDialogBinding = null;
                }
                roomMakeWishDialogBinding.scoreText.setText("0");
            } else {
                // A null response reaches this branch and toasts null.
                ToastUtils.show(response != null ? response.getMsg() : null);
            }
        } else {
            RoomMakeWishDialogBinding roomMakeWishDialogBinding2 = this.this$0.binding;
            if (roomMakeWishDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                roomMakeWishDialogBinding2 = null;
            }
            TextView textView = roomMakeWishDialogBinding2.scoreText;
            GamePoint data = response.getData();
            // With null data, String.valueOf gets a null Integer and the text reads null; a point
            // of 35 shows 35.
            textView.setText(String.valueOf(data != null ? Integer.valueOf(data.getPoint()) : null));
        }
        return Unit.INSTANCE;
    }
}
