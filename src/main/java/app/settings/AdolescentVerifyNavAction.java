/*
 * Click handler on the teen-mode screen. It opens the code verification screen for a result, so
 * the teen-mode activity learns when that screen finishes.
 */
package app.settings;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import router.RouteBuilder;

/**
 * 跳转到青少年密码验证页
 * ({@code /module_mine/AdolescentVerifyActivity})，结果通过 requestCode=34 返回。
 */
public final class AdolescentVerifyNavAction extends Lambda implements Function1 {
    public final AdolescentModelActivity activity;

    public AdolescentVerifyNavAction(AdolescentModelActivity adolescentModelActivity) {
        super(1);
        this.activity = adolescentModelActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Postcard postcard = RouteBuilder.build((View) obj, "it", "/module_mine/AdolescentVerifyActivity");
        int i10 = AdolescentModelActivity.DEFAULT_CODE;
        // The reply returns to this activity tagged with request code 34, so any result handling
        // that matches on 34 must change along with it.
        postcard.navigation(this.activity, 34);
        return Unit.INSTANCE;
    }
}
