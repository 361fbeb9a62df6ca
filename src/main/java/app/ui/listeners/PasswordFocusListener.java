/*
 * Shows or hides the password-format tip on the set-password screen as the password field gains or
 * loses focus. While the field has focus, or when its text passes isValidPassword, the tip is
 * hidden. Otherwise the tip shows the rule of 8 to 16 characters mixing upper- and lower-case
 * letters with digits.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.cosmo.account.ui.account.SettingLoginPasswordActivity;
import com.star.cosmo.common.ktx.ExtraFunctionKt;

import databinding.SettingPasswordBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordFocusListener implements View.OnFocusChangeListener {

    public final SettingPasswordBinding binding;

    public PasswordFocusListener(SettingPasswordBinding settingPasswordBinding) {
        this.binding = settingPasswordBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int initFlag = SettingLoginPasswordActivity.INIT_FLAG;
        SettingPasswordBinding this_initView = this.binding;
        Intrinsics.checkNotNullParameter(this_initView, "$this_initView");
        String psw1 = String.valueOf(this_initView.passwordEdit.getText());
        TextView role = this_initView.tipText;
        // 4 is View.INVISIBLE and the later 0 is View.VISIBLE; INVISIBLE keeps the tip's space, so
        // the layout does not shift.
        if (hasFocus || ExtraFunctionKt.isValidPassword(psw1)) {
            role.setVisibility(4);
            return;
        }
        role.setText("请输入8~16位大小写字母+数字的密码");
        role.setVisibility(0);
    }
}
