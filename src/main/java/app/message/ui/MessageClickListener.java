/*
 * Kind-switched click listener. Kind 0 opens the headline grab dialog on the global message screen
 * when a headline is active and the user's level is high enough. Kind 1 goes back from the secure
 * screen, kind 2 shows the room owner a confirmation dialog, and any other kind finishes the
 * search screen. On the headline path, the view model is refreshed, the cached grabHeadline value
 * is read, and the text chosen in GrabHeadlineDialog goes to SendDanmuFunction.
 */
package app.message.ui;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.message.data.bean.GrabHeadline;
import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;
import com.star.cosmo.mine.ui.settings.SecureActivity;
import com.star.cosmo.search.ui.SearchActivity;

import app.userdata.UserInfoManager;
import app.click.CommonDialog;
import app.gift.RoomManager;
import app.room.dialog.ConfirmDialogListener;
import app.room.dialog.RoomConfigDialog;
import toast.ToastUtils;

public final class MessageClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public MessageClickListener(Object o, int i) {
        this.kind = i;
        this.owner = o;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GlobalMessageActivity activity = (GlobalMessageActivity) owner;
                SystemMessageViewModel model = activity.getMessageViewModel();
                model.refreshHeadline();
                // Reads grabHeadline right after refreshHeadline is called, so the checks below
                // use whatever value the LiveData holds at that moment.
                GrabHeadline headline = activity.getMessageViewModel().grabHeadline.getValue();
                String s;
                // A missing or inactive headline leads to one toast. An active headline with too
                // low a user level leads to another toast, which includes the required level.
                if (headline != null && headline.is_active()) {
                    LoginUserInfoBean bean = UserInfoManager.Companion.getInstance().getLoginUserInfo();
                    UserInfoBean userInfo;
                    int user_level;
                    if (bean != null && (userInfo = bean.getUserInfo()) != null) {
                        user_level = userInfo.getUser_level();
                    } else {
                        // Missing login info counts as level 0, which passes only when the minimum
                        // level is 0 or below.
                        user_level = 0;
                    }
                    int limit_min_level = headline.getGrab_headlines_base_config().getLimit_min_level();
                    // With user level 5 and minimum 8, the toast shows 8; with user level 8, the
                    // dialog opens.
                    if (user_level >= limit_min_level) {
                        GrabHeadline currentHeadline = activity.getMessageViewModel().grabHeadline.getValue();
                        // The price is read from the LiveData again and falls back to 0 if the
                        // value has turned null.
                        int price = currentHeadline != null ? currentHeadline.getGrab_headlines_price() : 0;
                        SendDanmuFunction callback = new SendDanmuFunction(activity);
                        GrabHeadlineDialog dialog = new GrabHeadlineDialog(price, callback);
                        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                        return;
                    }
                    s = "\u7b49\u7ea7\u672a\u8fbe\u5230 " + limit_min_level + " \u7ea7";
                } else {
                    s = "\u62a2\u5934\u6761\u65f6\u95f4\u4e3a15~20\u70b9\u524d10\u5206\u949f";
                }
                ToastUtils.show(s);
                return;
            }
            case 1: {
                ComponentActivity activity = (SecureActivity) owner;
                activity.onBackPressed();
                return;
            }
            case 2: {
                RoomConfigDialog dialog = (RoomConfigDialog) owner;
                // Users who are not the owner get a short toast. Owners get a CommonDialog with
                // confirm and cancel texts and style 1, whose ConfirmDialogListener holds the room
                // config dialog.
                if (!RoomManager.Companion.getInstance().isSelfOwner()) {
                    ToastUtils.showShort("\u53ea\u6709\u623f\u4e3b\u624d\u53ef\u4ee5\u89e3\u6563\u623f\u95f4");
                } else {
                    ConfirmDialogListener listener = new ConfirmDialogListener(dialog);
                    Integer style = 1;
                    CommonDialog confirmDialog = new CommonDialog();
                    confirmDialog.content = "\u89e3\u6563\u623f\u95f4\u5c06\u6e05\u7a7a\u623f\u95f4\u4eba\u5458\u54e6\uff5e";
                    confirmDialog.confirmText = "\u786e\u5b9a";
                    confirmDialog.cancelText = "\u53d6\u6d88";
                    confirmDialog.style = style;
                    confirmDialog.setListener(listener);
                    // The confirmation dialog is stored in the room config dialog's timePicker
                    // field, and its tag is read back from there.
                    dialog.timePicker = confirmDialog;
                    FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
                    Fragment shown = dialog.timePicker;
                    confirmDialog.show(parentFragmentManager, shown.getTag());
                }
                return;
            }
            default: {
                Activity activity = (SearchActivity) owner;
                activity.finish();
                return;
            }
        }
    }
}
