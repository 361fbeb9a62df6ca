/*
 * Makes the same guild-or-default URL choice as the first web navigator, but as a no-argument
 * callback aimed at the V2 web activity path. It also shows a long toast with build and
 * environment details. The four branches differ only in which URL they pick, and all of them reach
 * the one navigation call after the if chain. User state is read through UserInfoManager.HOLDER.
 */
package app.settings;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.AppUtils;
import com.star.cosmo.common.bean.Guild;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.AppSessionKt;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;

import app.config.AppConfig;
import app.route.RouteConfig;
import app.route.RouteUrls;
import app.toast.ToastUtils;
import app.userdata.UserInfoManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AboutUsWebV2Navigator extends Lambda implements Function0 {
    public final AboutUsActivity activity;

    public AboutUsWebV2Navigator(AboutUsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UserInfoManager.UserManagerHolder holder = UserInfoManager.HOLDER;
        Postcard postcard;
        String url;
        if (holder.getUserManager().isLogin()) {
            LoginUserInfoBean loginUserInfo = holder.getUserManager().getLoginUserInfo();
            // guild stays null unless the second read of the login info returns non-null.
            Guild guild = null;
            if ((loginUserInfo != null ? loginUserInfo.getGuild() : null) != null) {
                LoginUserInfoBean loginUserInfo2 = holder.getUserManager().getLoginUserInfo();
                if (loginUserInfo2 != null) {
                    guild = loginUserInfo2.getGuild();
                }
                // A positive guild id selects the guild URL, and zero or a negative id selects the
                // default URL. For example, guild_id 7 gets the guild URL and 0 gets the default
                // URL.
                if (guild.getGuild_id() > 0) {
                    postcard = androidx.appcompat.widget.u1_2.c("/module_web/WebActivityV2");
                    url = RouteUrls.GUILD_URL;
                } else {
                    postcard = androidx.appcompat.widget.u1_2.c("/module_web/WebActivityV2");
                    url = RouteUrls.DEFAULT_URL;
                }
            } else {
                postcard = androidx.appcompat.widget.u1_2.c("/module_web/WebActivityV2");
                url = RouteUrls.DEFAULT_URL;
            }
        } else {
            postcard = androidx.appcompat.widget.u1_2.c("/module_web/WebActivityV2");
            url = RouteUrls.DEFAULT_URL;
        }
        // This one navigation call serves every branch and passes the chosen URL under the key
        // url.
        postcard.withString("url", url).navigation(activity);
        // The toast is shown after navigation is started. It joins the version name, a fixed
        // release app type, the debug flag, the URL from RouteConfig's delegated property and
        // AppConfig's Cos version, separated by vertical bars.
        ToastUtils.showLong("appVersionName:" + AppUtils.getAppVersionName() + "|AppType:release|isTestingEnv:"
                + AppSessionKt.isDebug() + "|url:" + (String) RouteConfig.url$delegate.getValue() + "|Cos:"
                + AppConfig.playCosVersion);
        return Unit.INSTANCE;
    }
}
