/*
 * Handles the account-and-password login button on the login screen. On a click it reads the
 * account and password fields from the view holder. If the activity's privacyAgreed flag is false
 * it stops with a toast asking the user to accept the privacy agreement first. Otherwise it
 * records that acceptance in the "mmkv.config" store, shows the activity's loading view and
 * launches an AccountLoginCoroutine in the SmsViewModel's scope. The listener does not hide the
 * loading view itself.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import com.cosmo.account.ui.account.LoginActivity;
import com.cosmo.account.ui.verify.SmsViewModel;
import com.tencent.mmkv.MMKV;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tasks.AccountLoginCoroutine;

import toast.ToastHelper;

public final class AccountLoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public final LoginActivity.LoginViewHolder holder;

    public AccountLoginClickListener(LoginActivity loginActivity1, LoginActivity.LoginViewHolder loginViewHolder) {
        this.activity = loginActivity1;
        this.holder = loginViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity this_activity = this.activity;
        Intrinsics.checkNotNullParameter(this_activity, "this$0");
        LoginActivity.LoginViewHolder this_holder = this.holder;
        Intrinsics.checkNotNullParameter(this_holder, "this$1");
        AppCompatEditText accountEditText = this_holder.accountEditText;
        // A null field means the holder's views were never bound, so this throws rather than
        // reading an empty string.
        if (accountEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountEditText");
            throw null;
        }
        String account = String.valueOf(accountEditText.getText());
        AppCompatEditText passwordEditText = this_holder.passwordEditText;
        if (passwordEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordEditText");
            throw null;
        }
        String password = String.valueOf(passwordEditText.getText());
        // This is checked after both fields are read but before anything is stored or launched, so
        // a refused click leaves storage untouched.
        if (!this_activity.privacyAgreed) {
            ToastHelper.show("请先设置隐私协议！");
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID("mmkv.config");
        Intrinsics.checkNotNull(mmkv);
        // True is written here only when a click has passed the privacy check.
        mmkv.putBoolean("mmkv.privacy", true);
        this_activity.getLoading().show();
        SmsViewModel smsViewModel = (SmsViewModel) this_activity.smsViewModelLazy.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(smsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountLoginCoroutine(smsViewModel, account, password));
    }
}
