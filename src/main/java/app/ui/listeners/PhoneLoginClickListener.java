package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.d1_2;

import com.cosmo.account.ui.account.LoginActivity;
import com.cosmo.account.ui.account.LoginViewModel;
import com.tencent.mmkv.MMKV;

import toast.ToastHelper;

/**
 * Phone login: the privacy agreement and number format must both pass before the consent is saved
 * and the request starts.
 */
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
        jm.k_2.f(this_activity, "this$0");
        LoginActivity.LoginViewHolder this_holder = this.holder;
        jm.k_2.f(this_holder, "this$1");
        EditText inputNumber = this_holder.inputNumber;
        // A null field reports it as uninitialised and throws rather than continuing.
        if (inputNumber == null) {
            jm.k_2.m("inputNumber");
            throw null;
        }
        String ph = inputNumber.getText().toString();
        // The consent check comes before validation, so nothing is stored or sent without
        // agreement.
        if (!this_activity.privacyAgreed) {
            ToastHelper.show("请先设置隐私协议！");
            return;
        }
        // Accepts exactly 11 digits starting with 1, e.g. "13800000000"; "1380000000" (10 digits)
        // fails.
        String regex = "^[1]\\d{10}$";
        if (!(d5.u_2.a(regex, ph))) {
            ToastHelper.show("手机号码有误！");
            return;
        }
        // Agreement is persisted only after the input passes, so a rejected attempt leaves the
        // stored flag unchanged.
        MMKV mmkv = MMKV.mmkvWithID("mmkv.config");
        jm.k_2.c(mmkv);
        mmkv.putBoolean("mmkv.privacy", true);
        this_activity.getLoading().show();
        LoginViewModel this_model = this_activity.getViewModel();
        jm.k_2.f(ph, "ph");
        // The number is stored on the view model before the request, for later steps to use.
        this_model.phone = ph;
        d1_2.a(this_model, new PhoneLoginCoroutine(this_model, ph, null));
    }
}
