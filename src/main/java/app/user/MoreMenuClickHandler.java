/*
 * Opens the "more" menu on the personal home page once the user's data and blacklist state are
 * known. On a click with no data loaded it does nothing. If the blacklist state is still null, it
 * starts loading it instead of showing the menu. Otherwise it builds a three-item
 * ActionSheetDialog whose order MoreMenuCallback depends on.
 */
package app.user;

import android.view.View;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ui.CommonViewModel;
import com.star.cosmo.main.user.PersonalHomePageActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.ActionSheetDialog;
import app.common.flow.UserBlackListLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class MoreMenuClickHandler extends Lambda implements Function1 {
    public final PersonalHomePageActivity activity;

    public MoreMenuClickHandler(PersonalHomePageActivity personalHomePageActivity) {
        super(1);
        this.activity = personalHomePageActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        PersonalHomePageActivity personalHomePageActivity = this.activity;
        // Reads the field directly, so clicks made before the user-center data loads are ignored.
        if (personalHomePageActivity.userCenterData != null) {
            kotlin.Lazy<CommonViewModel> lazy = personalHomePageActivity.commonViewModelLiveData;
            // An unknown blacklist state triggers a load and returns, so this click does not open
            // the menu.
            if (personalHomePageActivity.blacklisted == null) {
                LoadingViewKt.toggleVisibility(personalHomePageActivity.getLoadingView(), true);
                CommonViewModel commonViewModel = lazy.getValue();
                int userId = personalHomePageActivity.getPageUserId();
                GamePurchaseResultCoroutine gamePurchaseResultCoroutine = new GamePurchaseResultCoroutine(personalHomePageActivity);
                // The loader runs in the common view model's scope and hands its result to
                // GamePurchaseResultCoroutine, built around the activity.
                BuildersKt.launch(ViewModelKt.getViewModelScope(commonViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserBlackListLoader(commonViewModel, userId, gamePurchaseResultCoroutine));
                return;
            }
            ActionSheetDialog dialog = new ActionSheetDialog(personalHomePageActivity);
            // Item order is fixed: 0 is the follow or unfollow label (chosen by isAttention), 1 is
            // report, 2 is block or unblock (chosen by blacklisted). MoreMenuCallback dispatches
            // on these positions.
            List list = CollectionsKt.listOf(personalHomePageActivity.getUserCenterData().isAttention() ? new String[]{"取消关注", "举报", !personalHomePageActivity.blacklisted.booleanValue() ? "拉黑" : "解除拉黑"} : new String[]{"关注", "举报", !personalHomePageActivity.blacklisted.booleanValue() ? "拉黑" : "解除拉黑"});
            dialog.setItems(list);
            // The callback holds the activity, so item handling reads the activity's current state
            // when an item is clicked.
            dialog.onItemClickListener = new MoreMenuCallback(personalHomePageActivity);
            dialog.show();
        }
    }
}
