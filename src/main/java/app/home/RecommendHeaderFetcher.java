package app.home;

import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.ui.HomeViewModel;

import java.util.ArrayList;

import footmark.FootMarkCache;

/**
 * Coroutine body that builds the recommend tab header rows and publishes them to the view model in
 * one step.
 */
@bm.e_2(c = "com.star.cosmo.home.ui.HomeViewModel$getRecommendHeaderData$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecommendHeaderFetcher extends bm.i_2 implements im.p_2 {
    public final HomeViewModel viewModel;

    public RecommendHeaderFetcher(HomeViewModel viewModel, zl.d_2<? super RecommendHeaderFetcher> continuation) {
        super(2, (zl.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final zl.d_2<vl.p_2> create(Object value, zl.d_2<?> continuation) {
        return (zl.d_2<vl.p_2>) (zl.d_2) new RecommendHeaderFetcher(this.viewModel, (zl.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        am.a_2 suspended = am.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, so a failed resumption never posts a
        // header list.
        androidx.appcompat.widget.n_2.h(result);
        // Row order is fixed: kind 0, then kind 5, then kind 1 carrying the footmark list.
        ArrayList<QuickMultipleEntity> list = new ArrayList<>();
        list.add(new QuickMultipleEntity(0));
        list.add(new QuickMultipleEntity(5));
        QuickMultipleEntity quickMultipleEntity = new QuickMultipleEntity(1);
        quickMultipleEntity.setWithTitle(true);
        new ArrayList<>();
        // Reads the footmark cache when the block runs, so the header shows whatever the cache
        // holds at that moment, possibly empty.
        quickMultipleEntity.setFootmarkList(FootMarkCache.Companion.getInstance().getFootmarkList());
        list.add(quickMultipleEntity);
        // Posts the whole list at once; observers see all three rows together, never a partial
        // list.
        this.viewModel.recommendHeaderList.k(list);
        return vl.p_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation creates a fresh instance, so no state carries over between runs.
        return ((RecommendHeaderFetcher) (Object) create((sm.a0_2) scope, (zl.d_2) continuation)).invokeSuspend(vl.p_2.a);
    }
}
