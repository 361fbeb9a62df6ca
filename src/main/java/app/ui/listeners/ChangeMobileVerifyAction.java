/*
 * Click action that checks the typed SMS code on the change-mobile screen: a code shorter than six
 * characters is rejected with a toast, otherwise the loading view is shown and VerifyCodeRequest
 * runs in the SmsViewModel's scope with ChangeMobileCallback handling the reply.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.cosmo.account.ui.account.ChangeMobileActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import app.account.verify.VerifyCodeRequest;
import toast.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChangeMobileVerifyAction extends Lambda implements Function1 {
    private final ChangeMobileActivity activity;

    public ChangeMobileVerifyAction(ChangeMobileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        CharSequence code = activity.getBinding().codeInput.getText();
        // The length check comes before the loading view, so a rejected entry such as "1234" never
        // shows a spinner that no callback would hide.
        if (code.length() < 6) {
            ToastUtils.show("验证码必须为6位");
        } else {
            LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
            SmsViewModel viewModel = (SmsViewModel) activity.viewModelLazy.getValue();
            ChangeMobileCallback callback = new ChangeMobileCallback(activity);
            // toString() hands the request a String of the field's text as it was at click time.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyCodeRequest(viewModel, code.toString(), callback));
        }
        return Unit.INSTANCE;
    }
}
