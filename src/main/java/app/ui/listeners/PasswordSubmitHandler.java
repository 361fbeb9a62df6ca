/*
 * Kotlin function object run with the clicked View when the set-password form is submitted. It
 * reads both password fields from the activity's binding and checks them in order. An invalid
 * first password shows the format tip. Matching passwords show the loading view and launch
 * SetPasswordCoroutine in the SmsViewModel's scope. A mismatch shows a "passwords differ" tip.
 * Unit is always returned to satisfy Function1.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.cosmo.account.ui.account.SettingLoginPasswordActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.ExtraFunctionKt;

import databinding.SettingPasswordBinding;

import tasks.SetPasswordCoroutine;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PasswordSubmitHandler extends Lambda implements Function1 {
    public final SettingLoginPasswordActivity activity;

    public PasswordSubmitHandler(SettingLoginPasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        int initFlag = SettingLoginPasswordActivity.INIT_FLAG;
        String psw1 = String.valueOf(((SettingPasswordBinding) activity.getBinding()).passwordEdit.getText());
        String psw2 = String.valueOf(((SettingPasswordBinding) activity.getBinding()).confirmPasswordEdit.getText());
        // Format is checked first, so "abc" gets the format message even if the confirm field
        // differs. Only psw1 is validated; psw2 must equal it exactly, so "Abcdefg1" twice
        // launches the save while "Abcdefg1" with "abcdefg1" shows the mismatch tip.
        if (!ExtraFunctionKt.isValidPassword(psw1)) {
            ((SettingPasswordBinding) activity.getBinding()).tipText.setText("请输入8~16位大小写字母+数字的密码");
            ((SettingPasswordBinding) activity.getBinding()).tipText.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(psw1, psw2)) {
            activity.getLoading().show();
            SmsViewModel smsViewModel = (SmsViewModel) activity.smsViewModelLazy.getValue();
            // Only psw1 is sent, since it equals psw2 on this path.
            BuildersKt.launch(ViewModelKt.getViewModelScope(smsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPasswordCoroutine(smsViewModel, psw1));
        } else {
            ((SettingPasswordBinding) activity.getBinding()).tipText.setText("两次密码不一致");
            ((SettingPasswordBinding) activity.getBinding()).tipText.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
