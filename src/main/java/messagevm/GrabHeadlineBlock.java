/*
 * Coroutine body shaped as a two-argument function that runs SystemMessageViewModelKt.grabHeadline
 * for one view model and text. invoke builds a new copy bound to the given continuation and starts
 * it; invokeSuspend then steps on label: 0 makes the call, 1 resumes after it suspended.
 */
package messagevm;

import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that grabs the headline with the text given (SystemMessageViewModel's grabHeadline). */
public final class GrabHeadlineBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SystemMessageViewModel viewModel;
    public final String content;
    private int label;

    public GrabHeadlineBlock(SystemMessageViewModel viewModel, String content, Continuation<? super GrabHeadlineBlock> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.content = content;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets its own copy, so its label begins at 0.
        return (Continuation<Unit>) (Continuation) new GrabHeadlineBlock(viewModel, content, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label is set to 1 before the call, so a resume after suspension takes the else branch
        // and only rethrows a failure of the call.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object answer = SystemMessageViewModelKt.grabHeadline(viewModel, content, this);
            // When the call suspends, the marker goes back to the caller, and the coroutine
            // resumes through invokeSuspend later.
            if (answer == CoroutineSingletons.COROUTINE_SUSPENDED) return answer;
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GrabHeadlineBlock) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
