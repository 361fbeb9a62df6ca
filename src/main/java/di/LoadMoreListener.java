/*
 * Bridges the list adapter's load-more callback to a coroutine. It takes the view model and room
 * id from the owning activity and launches LoadManagersBlock in the view model's scope.
 */
package di;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.star.cosmo.room.ui.manager.ManagerSettingActivity;
import com.star.cosmo.room.ui.manager.ManagerSettingViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The admin list's footer came into view: loads the next page (kind 0: the admin screen). */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final Object owner;
    public final int kind;

    public LoadMoreListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoadMore() {
        // owner must be a ManagerSettingActivity, otherwise this cast throws ClassCastException.
        ManagerSettingActivity activity = (ManagerSettingActivity) owner;
        ManagerSettingViewModel viewModel = activity.getViewModel();
        // Because it runs in viewModelScope, the load is cancelled when the view model is cleared,
        // not when this listener is dropped.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadManagersBlock(viewModel, activity.getRoomId()));
    }
}
