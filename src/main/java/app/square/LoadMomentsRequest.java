/*
 * Runs loadMoments as a coroutine body taking (scope, continuation). create makes a fresh copy
 * with the same arguments, and invoke starts that copy. invokeSuspend is a two-state machine that
 * calls loadMoments once and finishes with Unit when resumed.
 */
package app.square;

import com.star.cosmo.square.data.MomentListParam;
import com.star.cosmo.square.ui.SquareRecommondViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that loads a page of moments into the view model (LoadMomentsKt.loadMoments). */
public final class LoadMomentsRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SquareRecommondViewModel viewModel;
    public final MomentListParam param;
    /**
     * 0 before the call, 1 after it, so a resumption goes to the else branch.
     */
    private int label;

    public LoadMomentsRequest(SquareRecommondViewModel viewModel, MomentListParam param, Continuation<? super LoadMomentsRequest> continuation) {
        // The arity of 2 matches Function2's (scope, continuation).
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.param = param;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadMomentsRequest(viewModel, param, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call so that resuming after a suspension does not request the page
            // again.
            label = 1;
            Object answer = LoadMomentsKt.loadMoments(viewModel, param, this);
            // Returns the suspension marker; the coroutine later calls invokeSuspend again with
            // label 1.
            if (answer == CoroutineSingletons.COROUTINE_SUSPENDED) return answer;
        } else {
            // On resumption, a failure thrown by loadMoments is rethrown here; otherwise the body
            // ends with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a new copy, so its label starts at 0.
        return ((LoadMomentsRequest) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
