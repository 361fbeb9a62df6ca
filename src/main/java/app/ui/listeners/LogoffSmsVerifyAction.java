/*
 * Confirm action behind the logoff dialog: it shows the loading view, takes the activity's
 * SmsViewModel and launches LogoffRequest in that view model's scope, with LogoffCallback hiding
 * the loading view and acting on the reply.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.cosmo.account.ui.account.LogoffAccountActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import app.account.verify.LogoffRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LogoffSmsVerifyAction extends Lambda implements Function1 {
    private final LogoffAccountActivity activity;

    public LogoffSmsVerifyAction(LogoffAccountActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "$this$null");
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
        SmsViewModel viewModel = (SmsViewModel) activity.viewModelLazy.getValue();
        LogoffCallback callback = new LogoffCallback(activity);
        // The coroutine belongs to the view model's scope, so clearing the view model cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoffRequest(viewModel, callback));
        return Unit.INSTANCE;
    }
}
