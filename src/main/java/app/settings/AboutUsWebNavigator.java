/*
 * Opens the web activity from the about-us screen with one of two URLs. The guild URL is used when
 * a user is logged in and their login info carries a guild with a positive id; every other case
 * gets the default URL. The invoke argument is ignored, and all user state is read from the shared
 * UserInfoManager instance.
 */
package app.settings;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.common.bean.Guild;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;

import app.config.RouteUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import app.userdata.UserInfoManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AboutUsWebNavigator extends Lambda implements Function1 {
    public final AboutUsActivity activity;

    public AboutUsWebNavigator(AboutUsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UserInfoManager.Companion holder = UserInfoManager.Companion;
        Postcard postcard;
        String url;
        if (holder.getInstance().isLogin()) {
            LoginUserInfoBean loginUserInfo = holder.getInstance().getLoginUserInfo();
            // The login info and its guild must both be non-null before the id is checked. If
            // either is missing, control falls through to the default URL.
            if ((loginUserInfo != null ? loginUserInfo.getGuild() : null) != null) {
                LoginUserInfoBean loginUserInfo2 = holder.getInstance().getLoginUserInfo();
                Guild guild = loginUserInfo2 != null ? loginUserInfo2.getGuild() : null;
                // An id of zero or below counts as having no guild. For example, guild_id 0 leads
                // to the default URL.
                if (guild.getGuild_id() > 0) {
                    postcard = ARouter.getInstance().build("/module_web/WebActivity");
                    url = RouteUrls.GUILD_URL;
                    // Returning here keeps the default navigation below from also running.
                    postcard.withString("url", url).navigation(activity);
                    return Unit.INSTANCE;
                }
            }
        }
        postcard = ARouter.getInstance().build("/module_web/WebActivity");
        url = RouteUrls.DEFAULT_URL;
        postcard.withString("url", url).navigation(activity);
        return Unit.INSTANCE;
    }
}
