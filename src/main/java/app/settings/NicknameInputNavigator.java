/*
 * Opens the content-input screen prefilled with the current nickname. When the activity has no
 * user info loaded, nothing happens. The invoke argument is ignored.
 */
package app.settings;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.mine.bean.UserInfoBean;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NicknameInputNavigator extends Lambda implements Function1 {
    public final EditPersonalProfileActivity activity;

    public NicknameInputNavigator(EditPersonalProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        EditPersonalProfileActivity activity = this.activity;
        if (activity.userInfo != null) {
            Postcard postcard = ARouter.getInstance().build("/module_mine/InputContentActivity");
            UserInfoBean userInfo = activity.userInfo;
            // ARouter's navigation with an activity and a request code starts the screen for a
            // result. Its answer comes back to this activity under request code 34, which the
            // activity's result handling must match.
            postcard.withString("extraCommon", userInfo.getNickname()).navigation(activity, 34);
        }
        return Unit.INSTANCE;
    }
}
