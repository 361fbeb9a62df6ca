/*
 * Handles item clicks in the personal home page's "more" action sheet. Positions follow the order
 * built by MoreMenuClickHandler: 0 toggles follow, 1 opens the report web page, and 2 blocks or
 * unblocks the page's user. Block and unblock each show the loading view and launch a request
 * coroutine in the comment view model's scope. The coroutine reports back through a callback that
 * holds the activity.
 */
package app.user;

import com.alibaba.android.arouter.launcher.ARouter;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.star.cosmo.square.ui.CommentViewModel;

import java.util.List;

import comment.BlockUserRequest;
import comment.UnblockUserRequest;
import app.config.RouteUrls;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import ui.ActionSheetDialog;

public final class MoreMenuCallback implements ActionSheetDialog.OnItemClickListener {
    public final PersonalHomePageActivity activity;

    public MoreMenuCallback(PersonalHomePageActivity personalHomePageActivity) {
        this.activity = personalHomePageActivity;
    }

    @Override
    public void onItemClick(int position, List<String> list) {
        PersonalHomePageActivity personalHomePageActivity = this.activity;
        // Position 1 is handled in the else branch below. Each remaining position runs at most one
        // of the two checks that follow, and positions outside 0 to 2 do nothing.
        if (position != 1) {
            if (position == 0) {
                // The current follow state picks the action: a followed user is unfollowed,
                // otherwise followed.
                if (personalHomePageActivity.getUserCenterData().isAttention()) {
                    personalHomePageActivity.cancelAttention();
                } else {
                    personalHomePageActivity.attend();
                }
            }
            if (position == 2) {
                Boolean bool = personalHomePageActivity.blacklisted;
                kotlin.Lazy<CommentViewModel> lazy = personalHomePageActivity.commentViewModelLiveData;
                // A null blacklisted value is treated like false, so it sends a block request
                // rather than an unblock.
                if (bool == null || !bool.booleanValue()) {
                    LoadingViewKt.toggleVisibility(personalHomePageActivity.getLoadingView(), true);
                    // getValue() creates the lazily held view model on first access. The launched
                    // coroutine lives in that view model's scope.
                    CommentViewModel commentViewModel = lazy.getValue();
                    int userId = personalHomePageActivity.getPageUserId();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(commentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockUserRequest(commentViewModel, userId, new BlockUserCallback(personalHomePageActivity)));
                } else {
                    LoadingViewKt.toggleVisibility(personalHomePageActivity.getLoadingView(), true);
                    CommentViewModel commentViewModel2 = lazy.getValue();
                    int userId2 = personalHomePageActivity.getPageUserId();
                    // The unblock request gets GamePurchaseCoinDialog as its callback, while the
                    // block request gets BlockUserCallback.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(commentViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnblockUserRequest(commentViewModel2, userId2, new GamePurchaseCoinDialog(personalHomePageActivity)));
                }
            }
        } else {
            // Builds the report URL from the page user's id. For user 42 it ends in
            // "?reportId=42&type=1", and the activity is used as the navigation context.
            ARouter.getInstance().build("/module_web/WebActivity").withString("url", RouteUrls.REPORT_URL + "?reportId=" + personalHomePageActivity.getPageUserId() + "&type=1").navigation(personalHomePageActivity);
        }
    }
}
