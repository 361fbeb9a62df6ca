package app.user;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.UserBlackListData;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.main.user.PersonalHomePageActivity;

import toast.ToastUtils;

/**
 * Receives whether the page's user is on the black list (the name is the one MoreMenuClickHandler
 * uses); the next tap on the more button shows the menu with it.
 */
public final class GamePurchaseResultCoroutine extends LiveRequestCallback<UserBlackListData> {
    public final PersonalHomePageActivity activity;

    public GamePurchaseResultCoroutine(PersonalHomePageActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccessful(BaseResponse<UserBlackListData> msg) {
        // The loading view is hidden on every reply, before the code is checked.
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        // A 200 with no data counts as an error. The server's message is shown and the flag keeps
        // its old value.
        if (msg.getCode() != 200 || msg.getData() == null) {
            ToastUtils.showShort(msg.getMsg());
            return;
        }
        // Only 1 means black-listed. Any other value clears the flag.
        activity.blacklisted = msg.getData().is_black() == 1;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        ToastUtils.showShort("网络异常");
    }
}
