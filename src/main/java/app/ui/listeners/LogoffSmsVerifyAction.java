package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.d1_2;

import com.cosmo.account.ui.account.LogoffAccountActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import app.account.verify.LogoffRequest;
import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

/**
 * Runs when the logoff confirmation is accepted and sends the logoff request.
 */
public final class LogoffSmsVerifyAction extends Lambda implements Function1 {
    private final LogoffAccountActivity activity;

    public LogoffSmsVerifyAction(LogoffAccountActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.f((View) obj, "$this$null");
        // The loading view stays visible until LogoffCallback hides it on success or failure.
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
        SmsViewModel viewModel = (SmsViewModel) activity.viewModelLazy.getValue();
        LogoffCallback callback = new LogoffCallback(activity);
        // Runs in the view model's scope; the null is the continuation the request type expects.
        d1_2.a(viewModel, new LogoffRequest(viewModel, callback, null));
        return Unit.a;
    }
}
