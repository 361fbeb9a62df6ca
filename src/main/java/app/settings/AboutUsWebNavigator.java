package app.settings;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.common.bean.Guild;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;

import app.route.RouteUrls;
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
        UserInfoManager.UserManagerHolder holder = UserInfoManager.HOLDER;
        Postcard postcard;
        String url;
        if (holder.getUserManager().isLogin()) {
            LoginUserInfoBean loginUserInfo = holder.getUserManager().getLoginUserInfo();
            if ((loginUserInfo != null ? loginUserInfo.getGuild() : null) != null) {
                LoginUserInfoBean loginUserInfo2 = holder.getUserManager().getLoginUserInfo();
                Guild guild = loginUserInfo2 != null ? loginUserInfo2.getGuild() : null;
                if (guild.getGuild_id() > 0) {
                    postcard = androidx.appcompat.widget.u1_2.c("/module_web/WebActivity");
                    url = RouteUrls.GUILD_URL;
                    postcard.withString("url", url).navigation(activity);
                    return Unit.INSTANCE;
                }
            }
        }
        postcard = androidx.appcompat.widget.u1_2.c("/module_web/WebActivity");
        url = RouteUrls.DEFAULT_URL;
        postcard.withString("url", url).navigation(activity);
        return Unit.INSTANCE;
    }
}
