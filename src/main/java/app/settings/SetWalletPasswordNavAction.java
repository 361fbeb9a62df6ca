/*
 * Click handler on the security screen that routes to the wallet-password screen. No result is
 * expected back.
 */
package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SecureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import router.RouteBuilder;

/**
 * 监听"修改钱包密码"条目，跳转到 {@code /module_mine/SetWalletPasswordActivity}。
 */
public final class SetWalletPasswordNavAction extends Lambda implements Function1 {
    public final SecureActivity activity;

    public SetWalletPasswordNavAction(SecureActivity secureActivity) {
        super(1);
        this.activity = secureActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The security activity is the navigation context, and no request code is given.
        RouteBuilder.build((View) obj, "it", "/module_mine/SetWalletPasswordActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
