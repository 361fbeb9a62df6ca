/*
 * Confirmation callback for the phone-change dialog. Confirm routes to the change-number screen
 * and then removes the dialog held by the security activity. Cancel takes no action in this class.
 */
package app.settings;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.mine.ui.settings.SecureActivity;

import app.click.CommonDialog;

/**
 * "换绑手机号" 弹窗的确认回调——跳转到 {@code /module_account/ChangeMobileActivity}，
 * 并关闭当前弹窗。
 */
public final class ChangeMobileDialogListener implements CommonDialog.ClickListener {
    public final SecureActivity activity;

    public ChangeMobileDialogListener(SecureActivity secureActivity) {
        this.activity = secureActivity;
    }

    /**
     * Nothing needs to happen on cancel in this callback.
     */
    @Override // app.click.CommonDialog.ClickListener
    public final void negativeClick() {
    }

    @Override // app.click.CommonDialog.ClickListener
    public final void positiveClick() {
        Postcard postcard = ARouter.getInstance().build("/module_account/ChangeMobileActivity");
        SecureActivity secureActivity = this.activity;
        postcard.navigation(secureActivity);
        // The dialog is read back from the field set when it was shown. dismissNow removes it
        // synchronously, and the null check covers the case where the field was never set.
        DialogFragment dialog = secureActivity.loadingDialog;
        if (dialog != null) {
            dialog.dismissNow();
        }
    }
}
