/*
 * Click handler on the security screen that asks the user to confirm a change of the bound phone
 * number before anything happens. The confirm and cancel labels come from string resources, and
 * the buttons are wired to ChangeMobileDialogListener.
 */
package app.settings;

import com.star.cosmo.mine.ui.settings.SecureActivity;

import app.click.CommonDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangeMobileDialogAction extends Lambda implements Function1 {
    public final SecureActivity activity;

    public ChangeMobileDialogAction(SecureActivity secureActivity) {
        super(1);
        this.activity = secureActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int code = CommonDialog.DEFAULT_CODE;
        // The dialog is kept in the activity's loadingDialog field before it is shown, so the
        // confirm listener can find it through that same field and dismiss it.
        SecureActivity secureActivity = this.activity;
        (secureActivity.loadingDialog = CommonDialog.Companion.newInstance("是否要更换手机号码？",
                secureActivity.getResources().getString(symeili.top.aowu.R.string.common_comfirm),
                secureActivity.getResources().getString(symeili.top.aowu.R.string.common_cancel), new ChangeMobileDialogListener(secureActivity)))
                .show(secureActivity.getSupportFragmentManager(), "commondialog");
        return Unit.INSTANCE;
    }
}
