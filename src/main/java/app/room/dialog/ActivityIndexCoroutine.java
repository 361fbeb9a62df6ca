/*
 * Applies one activity-index response to the capsule toy dialog after the request has finished.
 * The constructor captures the response and the dialog. create copies them into a fresh instance,
 * and invoke runs that instance at once with Unit. invokeSuspend finishes without suspending. On
 * code 200 with data, it fills three rule labels from the first rule's point and stores
 * link_activity as the dialog's balance. Any other outcome shows the server message as a toast.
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
import com.star.cosmo.room.bean.ActivityIndex;

import app.room.databinding.RoomDialogCapsuleToysBinding;
import toast.ToastUtils;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog$activityIndex$2", f = "CapsuleToysDialog.kt", l = {}, m = "invokeSuspend")
public final class ActivityIndexCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BaseResponse<ActivityIndex> $response;
    public final CapsuleToysDialog this$0;

    public ActivityIndexCoroutine(BaseResponse<ActivityIndex> baseResponse, CapsuleToysDialog capsuleToysDialog, Continuation<? super ActivityIndexCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$response = baseResponse;
        this.this$0 = capsuleToysDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActivityIndexCoroutine(this.$response, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ActivityIndexCoroutine) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so none of the view updates
        // below run on an error result.
        ResultKt.throwOnFailure(obj);
        BaseResponse<ActivityIndex> baseResponse = this.$response;
        // A null response counts as failure and falls to the toast branch, which is then given a
        // null message.
        if (baseResponse != null && baseResponse.getCode() == 200) {
            ActivityIndex data = this.$response.getData();
            // Code 200 without data returns null rather than Unit and leaves the labels and
            // balance untouched.
            if (data == null) {
                return null;
            }
            CapsuleToysDialog capsuleToysDialog = this.this$0;
            RoomDialogCapsuleToysBinding capsuleToysDialogBinding = capsuleToysDialog.binding;
            // binding is late-initialised, so reading it before the dialog's view exists throws
            // instead of going on with null.
            if (capsuleToysDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the first rule is read, and an empty rule_list throws IndexOutOfBoundsException
            // here before any label changes.
            capsuleToysDialogBinding.tvRule1.setText("" + (data.getRule_list().get(0).getPoint()));
            RoomDialogCapsuleToysBinding capsuleToysDialogBinding2 = capsuleToysDialog.binding;
            if (capsuleToysDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The labels show 1, 10 and 100 times the first rule's point, so a point of 5 shows as
            // 5, 50 and 500.
            capsuleToysDialogBinding2.tvRule2.setText("" + (data.getRule_list().get(0).getPoint() * 10));
            RoomDialogCapsuleToysBinding capsuleToysDialogBinding3 = capsuleToysDialog.binding;
            if (capsuleToysDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            capsuleToysDialogBinding3.tvRule3.setText("" + (data.getRule_list().get(0).getPoint() * 100));
            ActivityIndex data2 = this.$response.getData();
            // Reads data again instead of reusing the local value; a null there sets balance to 0.
            capsuleToysDialog.balance = data2 != null ? data2.getLink_activity() : 0;
        } else {
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
