/*
 * Click handler on the profile editor. It opens the occupation input screen, prefilled with the
 * user's current occupation, and waits for the edited value to come back.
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
 * 监听"职业"条目点击，打开职业输入页并传入当前值。
 */
public final class CareerInputAction extends Lambda implements Function1 {
    public final EditPersonalProfileActivity activity;

    public CareerInputAction(EditPersonalProfileActivity editPersonalProfileActivity) {
        super(1);
        this.activity = editPersonalProfileActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Postcard build = RouteBuilder.build((View) obj, "it", "/module_mine/CareerInputActivity");
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        // userInfo is used without a null check, so it has to be loaded before this item can be
        // clicked.
        UserInfoBean userInfo = editPersonalProfileActivity.userInfo;
        String job = userInfo.getJob();
        // A null job is sent as an empty string so the input screen always gets a string. Request
        // code 35 marks the returned value as the occupation.
        build.withString("extraCommon", job == null ? "" : job).navigation(editPersonalProfileActivity, 35);
        return Unit.INSTANCE;
    }
}
