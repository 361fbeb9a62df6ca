/*
 * Click handler on the profile editor. It opens the self-introduction input screen, prefilled with
 * the user's current signature, and waits for the edited text to come back.
 */
package app.settings;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.mine.bean.UserInfoBean;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import router.RouteBuilder;

/**
 * 监听"个人介绍"条目点击，打开介绍输入页并传入当前值。
 */
public final class IntroduceInputAction extends Lambda implements Function1 {
    public final EditPersonalProfileActivity activity;

    public IntroduceInputAction(EditPersonalProfileActivity editPersonalProfileActivity) {
        super(1);
        this.activity = editPersonalProfileActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Postcard build = RouteBuilder.build((View) obj, "it", "/module_mine/IntroduceInputActivity");
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        // userInfo is used without a null check, so it has to be set before this item can be
        // clicked.
        UserInfoBean userInfo = editPersonalProfileActivity.userInfo;
        String privateSign = userInfo.getPrivate_sign();
        // A null signature is sent as an empty string. Request code 36 keeps this reply apart from
        // the occupation screen's 35.
        build.withString("extraCommon", privateSign == null ? "" : privateSign).navigation(editPersonalProfileActivity, 36);
        return Unit.INSTANCE;
    }
}
