/*
 * Handles the phone-number login button on the login screen. It reads the number from the view
 * holder and stops with a toast when the privacy agreement is not accepted or the number fails an
 * 11-digit pattern. Otherwise it records privacy acceptance in the "mmkv.config" store, shows the
 * loading view, stores the number in LoginViewModel.phone and launches PhoneLoginCoroutine in that
 * model's scope.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.RegexUtils;

import com.cosmo.account.ui.account.LoginActivity;
import com.cosmo.account.ui.account.LoginViewModel;
import com.tencent.mmkv.MMKV;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import toast.ToastHelper;

public final class PhoneLoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public final LoginActivity.LoginViewHolder holder;

    public PhoneLoginClickListener(LoginActivity loginActivity1, LoginActivity.LoginViewHolder loginViewHolder) {
        this.activity = loginActivity1;
        this.holder = loginViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity this_activity = this.activity;
        Intrinsics.checkNotNullParameter(this_activity, "this$0");
        LoginActivity.LoginViewHolder this_holder = this.holder;
        Intrinsics.checkNotNullParameter(this_holder, "this$1");
        EditText inputNumber = this_holder.inputNumber;
        // A null field means the holder's views were never bound, so this throws before reading
        // any text.
        if (inputNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputNumber");
            throw null;
        }
        String ph = inputNumber.getText().toString();
        // Privacy is checked before the number format, so a user who has not agreed sees only the
        // privacy toast.
        if (!this_activity.privacyAgreed) {
            ToastHelper.show("请先设置隐私协议！");
            return;
        }
        // The pattern accepts exactly 11 digits starting with 1, with no spaces or prefix:
        // "12345678901" passes, while "2345678901" and "1234567890" fail.
        String regex = "^[1]\\d{10}$";
        if (!(RegexUtils.isMatch(regex, ph))) {
            ToastHelper.show("手机号码有误！");
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID("mmkv.config");
        Intrinsics.checkNotNull(mmkv);
        mmkv.putBoolean("mmkv.privacy", true);
        this_activity.getLoading().show();
        LoginViewModel this_model = this_activity.getViewModel();
        Intrinsics.checkNotNullParameter(ph, "ph");
        // The number is set before the launch, so phone already holds it when the coroutine runs.
        this_model.phone = ph;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this_model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneLoginCoroutine(this_model, ph));
    }
}
