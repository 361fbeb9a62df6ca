/*
 * A coroutine body that builds the recommend page's header rows and posts them to the view model's
 * recommendList. It never suspends. It creates three QuickMultipleEntity items with types 0, 5 and
 * 1, in that order. The last item is flagged to show a title and holds the footmark list read from
 * the FootMarkCache singleton.
 */
package app.home;

import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.ui.HomeViewModel;

import java.util.ArrayList;

import app.manager.FootMarkCache;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.star.cosmo.home.ui.HomeViewModel$getRecommendHeaderData$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecommendHeaderFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    // The target of the post; its recommendList receives the built list.
    public final HomeViewModel viewModel;

    public RecommendHeaderFetcher(HomeViewModel viewModel, Continuation<? super RecommendHeaderFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets its own instance that shares the same view model.
        return (Continuation<Unit>) (Continuation) new RecommendHeaderFetcher(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumes with a failed result, the exception is rethrown here before any
        // list is built.
        ResultKt.throwOnFailure(result);
        ArrayList<QuickMultipleEntity> list = new ArrayList<>();
        list.add(new QuickMultipleEntity(0));
        list.add(new QuickMultipleEntity(5));
        QuickMultipleEntity quickMultipleEntity = new QuickMultipleEntity(1);
        quickMultipleEntity.setWithTitle(true);
        new ArrayList<>();
        quickMultipleEntity.setFootmarkList(FootMarkCache.Companion.getInstance().getFootmarkList());
        list.add(quickMultipleEntity);
        // postValue can be called off the main thread. Observers receive the list later on the
        // main thread, and only the latest value posted before dispatch is delivered.
        this.viewModel.recommendList.postValue(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the given scope and runs its body straight away, with Unit
        // as the resume value.
        return ((RecommendHeaderFetcher) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
