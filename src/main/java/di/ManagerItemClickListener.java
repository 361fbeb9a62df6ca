/*
 * Turns a tap on an admin row into a server call. It reads the tapped entry from the adapter and
 * launches UnsetManagerBlock in the view model's scope with the room id and the entry's user id.
 */
package di;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.star.cosmo.room.bean.ManagerSettingEntity;
import com.star.cosmo.room.ui.manager.ManagerSettingActivity;
import com.star.cosmo.room.ui.manager.ManagerSettingViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** A tap on an admin unsets them; the list reloads once the server agrees. */
public final class ManagerItemClickListener implements OnItemClickListener {
    public final ManagerSettingActivity activity;

    public ManagerItemClickListener(ManagerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes the adapter holds ManagerSettingEntity items.
        ManagerSettingEntity manager = (ManagerSettingEntity) adapter.getItem(position);
        ManagerSettingViewModel viewModel = activity.getViewModel();
        // No confirmation is asked. Each tap launches its own call, so two quick taps send two
        // unset requests for the same user.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UnsetManagerBlock(viewModel, activity.getRoomId(), manager.getUser_id()));
    }
}
