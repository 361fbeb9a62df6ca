package app.user;

import androidx.appcompat.widget.u1_2;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.star.cosmo.square.ui.CommentViewModel;

import java.util.List;

import comment.BlockUserRequest;
import comment.UnblockUserRequest;
import config.RouteUrls;
import ui.ActionSheetDialog;

/**
 * Handles the more menu items: 0 follow toggle, 1 report, 2 block toggle.
 */
public final class MoreMenuCallback implements ActionSheetDialog.OnItemClickListener {
    public final PersonalHomePageActivity activity;

    public MoreMenuCallback(PersonalHomePageActivity personalHomePageActivity) {
        this.activity = personalHomePageActivity;
    }

    /**
     * Item order must match the list built in MoreMenuClickHandler.
     */
    @Override
    public void onItemClick(int position, List<String> list) {
        int flag = PersonalHomePageActivity.classInitFlag;
        PersonalHomePageActivity personalHomePageActivity = this.activity;
        personalHomePageActivity.getClass();
        if (position != 1) {
            if (position == 0) {
                // Toggles follow state from the current attention flag.
                if (personalHomePageActivity.getUserCenterData().isAttention()) {
                    personalHomePageActivity.cancelAttention();
                } else {
                    personalHomePageActivity.attend();
                }
            }
            if (position == 2) {
                Boolean bool = personalHomePageActivity.blacklisted;
                androidx.lifecycle.e1_2 lazy = personalHomePageActivity.commentViewModelLiveData;
                // A null flag counts as not blocked, so the user gets blocked.
                if (bool == null || !bool.booleanValue()) {
                    // The loading view is shown before the request; the callback passed in handles
                    // its result.
                    LoadingViewKt.toggleVisibility(personalHomePageActivity.getLoadingView(), true);
                    CommentViewModel commentViewModel = (CommentViewModel) lazy.getValue();
                    int userId = personalHomePageActivity.getUserId();
                    androidx.lifecycle.d1_2.a(commentViewModel, new BlockUserRequest(commentViewModel, userId, new BlockUserCallback(personalHomePageActivity), null));
                } else {
                    LoadingViewKt.toggleVisibility(personalHomePageActivity.getLoadingView(), true);
                    CommentViewModel commentViewModel2 = (CommentViewModel) lazy.getValue();
                    int userId2 = personalHomePageActivity.getUserId();
                    androidx.lifecycle.d1_2.a(commentViewModel2, new UnblockUserRequest(commentViewModel2, userId2, new GamePurchaseCoinDialog(personalHomePageActivity), null));
                }
            }
        } else {
            // Report opens a web page with the user id and type 1 as query parameters.
            u1_2.c("/module_web/WebActivity").withString("url", RouteUrls.REPORT_URL + "?reportId=" + personalHomePageActivity.getUserId() + "&type=1").navigation(personalHomePageActivity);
        }
    }
}
