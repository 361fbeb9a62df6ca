/*
 * Confirmation callback for the WeChat sign-in dialog on the teen-mode screen. Confirm builds an
 * authorisation request, sends it through the application-wide WeChat API object, and then closes
 * the dialog. Cancel takes no action in this class.
 */
package app.settings;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.click.CommonDialog;
import app.proxy.CommonApplicationProxy;

/**
 * "微信授权登陆" 弹窗的确认回调——调起 CommonApplicationProxy.getWxApi() 拉起微信登录授权界面，
 * state 固定为 {@code "wechat_sdk_demo"}。
 */
public final class WechatLoginDialogListener implements CommonDialog.ClickListener {
    public final AdolescentModelActivity activity;

    public WechatLoginDialogListener(AdolescentModelActivity adolescentModelActivity) {
        this.activity = adolescentModelActivity;
    }

    @Override // app.click.CommonDialog.ClickListener
    public final void negativeClick() {
    }

    @Override // app.click.CommonDialog.ClickListener
    public final void positiveClick() {
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user-info authorisation, and the state string is sent along with the
        // request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        CommonApplicationProxy commonApplicationProxy = CommonApplicationProxy.instance;
        commonApplicationProxy.getWxApi().sendReq(req);
        // commonDialog is dismissed without a null check, so it has to hold the dialog that
        // triggered this callback.
        DialogFragment commonDialog = this.activity.commonDialog;
        commonDialog.dismiss();
    }
}
