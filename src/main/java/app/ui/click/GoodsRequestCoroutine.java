/*
 * Runs requestBackpack as a coroutine body taking (scope, continuation). create copies the five
 * arguments into a new instance with a new continuation, invoke starts that copy with Unit, and
 * invokeSuspend makes the call once and then finishes. The result reaches the caller only through
 * the callback, never through a return value.
 */
package app.ui.click;

import com.star.cosmo.mine.ui.decoration.DecorationViewModel;

import java.util.List;

import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.common.ktx.LiveRequestCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The backpack's request of one page of the user's goods of a type, run in the view model's scope;
 * the reply or the failure goes to the callback.
 */
public final class GoodsRequestCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * These fields are passed unchanged to requestBackpack.
     */
    public final DecorationViewModel viewModel;
    public final int userId;
    public final int goodsType;
    public final int page;
    public final LiveRequestCallback<List<GoodsItem>> callback;
    /**
     * 0 before the request, 1 after it; a resumption takes the else branch.
     */
    public int label;

    public GoodsRequestCoroutine(DecorationViewModel viewModel, int userId, int goodsType, int page,
            LiveRequestCallback<List<GoodsItem>> callback, Continuation<? super GoodsRequestCoroutine> continuation) {
        // The arity of 2 matches Function2's (scope, continuation).
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.userId = userId;
        this.goodsType = goodsType;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh copy with its own label, so every run starts at state 0.
        return (Continuation<Unit>) (Continuation) new GoodsRequestCoroutine(viewModel, userId, goodsType, page, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Unit stands for a successful empty first result, which passes throwOnFailure.
        return ((GoodsRequestCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call so that resuming does not send the request twice.
            label = 1;
            // When requestBackpack suspends, the marker goes back up and a later resumption enters
            // with label 1.
            if (GoodsRequestKt.requestBackpack(viewModel, userId, goodsType, page, callback, this) == suspended) {
                return suspended;
            }
        } else {
            // A failure that requestBackpack let through is rethrown here when the coroutine
            // resumes.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
