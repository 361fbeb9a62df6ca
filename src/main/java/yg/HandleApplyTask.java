/*
 * Runs one suspending call that answers an application and passes the reply to a callback, as a
 * two-step resumable body. The label field records whether the call has been started. create makes
 * a fresh copy with the same arguments for each launch, and invoke runs that copy from its start.
 */
package yg;

import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that answers a relation-removal application (confirm 1 accepts, 2 refuses) and
 * hands the server's reply to the callback.
 */
public final class HandleApplyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SystemMessageViewModel viewModel;
    public final int applyId;
    public final int confirm;
    public final LiveRequestCallback<?> callback;
    private int label;

    public HandleApplyTask(SystemMessageViewModel viewModel, int applyId, int confirm, LiveRequestCallback<?> callback, Continuation<? super HandleApplyTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.applyId = applyId;
        this.confirm = confirm;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleApplyTask(viewModel, applyId, confirm, callback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Label 0 is the first entry; it is set to 1 before the call so that a resume after
        // suspension takes the other branch instead of sending the request twice.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // The reply is not returned here: handleApply is given the callback and this body as
            // its continuation.
            Object answer = SystemMessageViewModelKt.handleApply(viewModel, applyId, confirm, callback, this);
            // On suspension the marker goes back to the caller, and the body is entered again with
            // label 1 when handleApply finishes.
            if (answer == CoroutineSingletons.COROUTINE_SUSPENDED) return answer;
        } else {
            // On that resume, a failure of handleApply is rethrown here; otherwise the body
            // completes.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HandleApplyTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
