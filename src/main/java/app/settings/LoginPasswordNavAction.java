/*
 * Click handler on the security screen that routes to the login-password setup screen. No result
 * is expected back.
 */
package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SecureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import router.RouteBuilder;

/**
 * 监听"设置登录密码"条目的点击事件，跳转到 {@code /module_account/SettingLoginPasswordActivity}。
 */
public final class LoginPasswordNavAction extends Lambda implements Function1 {
    public final SecureActivity activity;

    public LoginPasswordNavAction(SecureActivity secureActivity) {
        super(1);
        this.activity = secureActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The security activity, not the clicked view, is the context used to start the target
        // screen.
        RouteBuilder.build((View) obj, "it", "/module_account/SettingLoginPasswordActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
