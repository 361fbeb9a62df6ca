package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.d1_2;

import com.cosmo.account.ui.account.ChangeMobileActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import app.account.verify.VerifyCodeRequest;
import app.common.util.ToastUtils;
import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

/**
 * Checks the entered code locally, then submits it for change-mobile verification.
 */
public final class ChangeMobileVerifyAction extends Lambda implements Function1 {
    private final ChangeMobileActivity activity;

    public ChangeMobileVerifyAction(ChangeMobileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.f((View) obj, "it");
        CharSequence code = activity.getBinding().codeInput.getText();
        // Codes shorter than six characters are rejected here without a request; longer input is
        // sent as it is.
        if (code.length() < 6) {
            ToastUtils.show("验证码必须为6位");
        } else {
            // The loading view is shown only on the path that sends a request, because only
            // ChangeMobileCallback hides it.
            LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
            SmsViewModel viewModel = (SmsViewModel) activity.viewModelLazy.getValue();
            ChangeMobileCallback callback = new ChangeMobileCallback(activity);
            d1_2.a(viewModel, new VerifyCodeRequest(viewModel, code.toString(), callback, null));
        }
        return Unit.a;
    }
}
