package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.d1_2;

import com.cosmo.account.ui.account.ChangeMobileActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import app.account.verify.SendCodeRequest;
import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

/**
 * Click action that asks for an SMS code for the change-mobile flow.
 */
public final class ChangeMobileSendCodeAction extends Lambda implements Function1 {
    private final ChangeMobileActivity activity;

    public ChangeMobileSendCodeAction(ChangeMobileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.f((View) view, "it");
        // Shows the loading view before the request starts; SendCodeCallback hides it again on
        // both outcomes.
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
        SmsViewModel viewModel = (SmsViewModel) activity.viewModelLazy.getValue();
        SendCodeCallback callback = new SendCodeCallback(activity);
        // Starts the request in the view model's scope, so it is cancelled if the view model is
        // cleared.
        d1_2.a(viewModel, new SendCodeRequest(viewModel, callback, null));
        return Unit.a;
    }
}
