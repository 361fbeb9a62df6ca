/*
 * Swipe-to-refresh handler shared by two screens and chosen by type: 0 reloads a
 * RecommendPageFragment, and any other value reloads an InteractionMessageFragment. The target
 * must match the type, or the cast in onRefresh throws ClassCastException. Both paths reset paging
 * state before launching fetches on the target's view model.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.flow.BaseFragment;
import app.message.FetchInteractionListTask;
import com.star.cosmo.common.bean.InterationListParam;
import com.star.cosmo.home.ui.HomeViewModel;
import com.star.cosmo.message.ui.interaction.InteractionMessageFragment;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;

public final class SwipeRefreshAction implements SwipeRefreshLayout.OnRefreshListener {

    public final int type;
    public final BaseFragment target;

    public SwipeRefreshAction(BaseFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        int type = this.type;
        BaseFragment target = this.target;
        switch (type) {
            case 0:
                RecommendPageFragment fragment = (RecommendPageFragment) (Object) target;
                int defaultInt = RecommendPageFragment.defaultInt;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // loadMode is set to 1 before any of the fetches below is launched.
                fragment.getViewModel().loadMode = 1;
                HomeViewModel vm = fragment.getViewModel();
                androidx.lifecycle.ViewModelLauncher.launch(vm, new RecommendHeaderFetcher(vm, null));
                // shownRoomIds is emptied and load-more is switched off before the list fetch
                // starts; neither one is restored here.
                fragment.shownRoomIds.clear();
                fragment.adapter.getLoadMoreModule().setEnableLoadMore(false);
                vm = fragment.getViewModel();
                androidx.lifecycle.ViewModelLauncher.launch(vm, new RecommendListFetcher(vm, null));
                vm = fragment.getViewModel();
                androidx.lifecycle.ViewModelLauncher.launch(vm, new RefreshBlock(vm, null));
                vm = fragment.getViewModel();
                androidx.lifecycle.ViewModelLauncher.launch(vm, new RefreshBlock(vm, null));
                return;
            default:
                InteractionMessageFragment messageFragment = (InteractionMessageFragment) target;
                int messageDefaultInt = InteractionMessageFragment.defaultInt;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                // Paging restarts at page 1, and a fresh InterationListParam built from the
                // fragment's type is handed to FetchInteractionListTask.
                messageFragment.page = 1;
                SystemMessageViewModel svm = (SystemMessageViewModel) messageFragment.viewModelLazy.getValue();
                InterationListParam param = new InterationListParam(messageFragment.type);
                androidx.lifecycle.ViewModelLauncher.launch(svm, new FetchInteractionListTask(svm, param, null));
                return;
        }
    }
}
