/*
 * Click action that asks for confirmation before logging off: it fills a ConfirmDialogConfig with
 * the title and button labels and shows it, and the confirm button runs LogoffSmsVerifyAction to
 * send the request.
 */
package app.ui.listeners;

import android.view.View;

import com.cosmo.account.ui.account.LogoffAccountActivity;

import app.click.ConfirmDialogConfig;
import app.common.dialog.DialogUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LogoffConfirmDialogAction extends Lambda implements Function1 {
    private final LogoffAccountActivity activity;

    public LogoffConfirmDialogAction(LogoffAccountActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ConfirmDialogConfig cfg = new ConfirmDialogConfig();
        cfg.title = "确定注销账号吗？";
        cfg.confirmText = "确认";
        cfg.cancelText = "取消";
        // No request is sent until the dialog's confirm callback fires.
        cfg.onConfirm = new LogoffSmsVerifyAction(activity);
        DialogUtils.showConfirm(cfg, activity);
        return Unit.INSTANCE;
    }
}
