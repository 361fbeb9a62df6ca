/*
 * Click action that asks the server to send an SMS code from the change-mobile screen: it shows
 * the loading view, then launches SendCodeRequest in the SmsViewModel's scope, and
 * SendCodeCallback hides the loading view and starts the resend countdown on success.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.cosmo.account.ui.account.ChangeMobileActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import app.account.verify.SendCodeRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChangeMobileSendCodeAction extends Lambda implements Function1 {
    private final ChangeMobileActivity activity;

    public ChangeMobileSendCodeAction(ChangeMobileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
        SmsViewModel viewModel = (SmsViewModel) activity.viewModelLazy.getValue();
        SendCodeCallback callback = new SendCodeCallback(activity);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCodeRequest(viewModel, callback));
        // Returns Unit because it is invoked as a Kotlin one-argument function.
        return Unit.INSTANCE;
    }
}
