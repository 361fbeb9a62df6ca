/*
 * Lets the user set a wallet password confirmed by an SMS code. Tapping the get-code text shows
 * the loading dialog and asks SettingsViewModel to send a code. A code result dismisses the dialog
 * and starts a countdown timer, while a request error dismisses it with a toast. The confirm
 * button and the first password field are handled by action objects that receive this activity and
 * the binding, and the set-password result closes the screen and posts an UpdateUserStatusEvent.
 * loadData refreshes the settings model, whose password status only changes the field hints.
 */
package com.star.cosmo.mine.ui.settings;

import pe.ViewUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBindings;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import ui.binding.SetWalletPasswordBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.event.UpdateUserStatusEvent;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.mine.bean.IsSetPassword;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import app.message.ui.NavClickListener;

import org.greenrobot.eventbus.EventBus;

import settings.CodeCountdownTimer;
import settings.PasswordFocusAction;
import settings.SetPasswordClickAction;
import app.settings.SetWalletPasswordBaseActivity;
import settings.SettingsRefreshAction;

import symeili.top.aowu.R;

import toast.ToastUtils;

import app.userdata.UserInfoManager;


/**
 * 设置钱包密码页面，通过短信验证码设置密码。
 */
@Route(path = "/module_mine/SetWalletPasswordActivity")
public final class SetWalletPasswordActivity extends SetWalletPasswordBaseActivity {
    // 常量，无意义占位
    public static final int NO_VALUE = 0;
    /**
     * The three providers tie the model to this activity's own store, so it is a separate instance
     * from SecureActivity's even though the class is the same.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(this)
    );

    @Override
    public final ViewBinding inflateBinding() {
        // Ten views are looked up in a fixed order, and id tracks the current one so that a
        // missing view is named in the exception. The title is required but is not kept in the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.mine_wallet_password, null, false);
        int id = R.id.confirm;
        TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.confirm);
        if (confirm != null) {
            id = R.id.et_code;
            EditText etCode = (EditText) ViewBindings.findChildViewById(view, R.id.et_code);
            if (etCode != null) {
                id = R.id.et_pw_1;
                EditText etPw1 = (EditText) ViewBindings.findChildViewById(view, R.id.et_pw_1);
                if (etPw1 != null) {
                    id = R.id.et_pw_2;
                    EditText etPw2 = (EditText) ViewBindings.findChildViewById(view, R.id.et_pw_2);
                    if (etPw2 != null) {
                        id = R.id.title;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tv_error;
                                TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                                if (tvError != null) {
                                    id = R.id.tv_get_code;
                                    TextView tvGetCode = (TextView) ViewBindings.findChildViewById(view, R.id.tv_get_code);
                                    if (tvGetCode != null) {
                                        id = R.id.tv_phone;
                                        TextView tvPhone = (TextView) ViewBindings.findChildViewById(view, R.id.tv_phone);
                                        if (tvPhone != null) {
                                            id = R.id.tv_reset_pw;
                                            TextView tvResetPw = (TextView) ViewBindings.findChildViewById(view, R.id.tv_reset_pw);
                                            if (tvResetPw != null) {
                                                return new SetWalletPasswordBinding((LinearLayoutCompat) view, confirm, etCode, etPw1, etPw2, toolbar, tvError, tvGetCode, tvPhone, tvResetPw);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupView(ViewBinding mBinding) {
        SetWalletPasswordBinding binding = (SetWalletPasswordBinding) mBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        // The toolbar becomes the support action bar before the up arrow is enabled.
        // getSupportActionBar can still return null, hence the check.
        Toolbar toolbar = ((SetWalletPasswordBinding) getMBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new NavClickListener(this, 1));
        ((SetWalletPasswordBinding) getBinding()).tvGetCode.setOnClickListener(v -> {
            // The dialog shown here is dismissed by the code-result observer or the request-error
            // observer, depending on how sendCode turns out.
            getLoadingDialog().show();
            getViewModel().sendCode();
        });
        // Registered here rather than in observeData, but still bound to this activity's
        // lifecycle.
        getViewModel().requestError.observe(this, message -> {
            getLoadingDialog().dismiss();
            ToastUtils.show(message);
        });
        TextView tvResetPw = ((SetWalletPasswordBinding) getMBinding()).tvResetPw;
        Intrinsics.checkNotNullExpressionValue(tvResetPw, "mBinding.tvResetPw");
        // The reset-password link is always hidden on this screen.
        ViewUtils.setVisible(tvResetPw, false);
        LoginUserInfoBean userInfo = UserInfoManager.Companion.getInstance().getLoginUserInfo();
        String phone = userInfo != null ? userInfo.getPhone() : null;
        // With no logged-in user or no phone, the phone text is left as laid out. Otherwise it
        // shows the value returned by desensitizePhoneNumber.
        if (phone != null) {
            ((SetWalletPasswordBinding) getMBinding()).tvPhone.setText(StringKt.desensitizePhoneNumber(phone));
        }

        // Both listeners receive this activity and the binding. The focus listener is attached
        // only to the first password field.
        SetPasswordClickAction confirmClickListener = new SetPasswordClickAction(this, binding);
        binding.confirm.setOnClickListener(confirmClickListener);
        PasswordFocusAction focusListener = new PasswordFocusAction(this, binding);
        binding.etPw1.setOnFocusChangeListener(focusListener);
    }

    @Override
    public final void observeData() {
        final class PasswordSetObserver extends Lambda implements Function1 {
            public PasswordSetObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                // A set password changes both hints to the dotted form; an unset one keeps the
                // layout hints.
                boolean isSet = ((IsSetPassword) it).is_set();
                if (isSet) {
                    ((SetWalletPasswordBinding) SetWalletPasswordActivity.this.getMBinding()).etPw1.setHint("••••••");
                    ((SetWalletPasswordBinding) SetWalletPasswordActivity.this.getMBinding()).etPw2.setHint("••••••");
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().passwordStatus.observe(this, new LiveDataObserver(new PasswordSetObserver()));

        final class CodeSentObserver extends Lambda implements Function1 {
            public CodeSentObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                String code = (String) it;
                // Each emission dismisses the loading dialog and starts a fresh CodeCountdownTimer
                // built with this activity.
                SetWalletPasswordActivity.this.getLoadingDialog().dismiss();
                CountDownTimer timer = new CodeCountdownTimer(SetWalletPasswordActivity.this);
                timer.start();
                return Unit.INSTANCE;
            }
        }
        getViewModel().smsCodeResult.observe(this, new LiveDataObserver(new CodeSentObserver()));

        final class PasswordResultObserver extends Lambda implements Function1 {
            public PasswordResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                String result = (String) it;
                SetWalletPasswordActivity.this.getLoadingDialog().dismiss();
                // Only the exact string success shows the success toast. Any emitted result
                // dismisses the dialog, finishes the screen and posts an UpdateUserStatusEvent
                // with an empty string. finish() only schedules closing, so the event post after
                // it still runs.
                if (Intrinsics.areEqual(result, "success")) {
                    ToastUtils.showSuccess("密码设置成功");
                }
                SetWalletPasswordActivity.this.finish();
                UpdateUserStatusEvent event = new UpdateUserStatusEvent("");
                EventBus.getDefault().post(event);
                return Unit.INSTANCE;
            }
        }
        getViewModel().setPasswordResult.observe(this, new LiveDataObserver(new PasswordResultObserver()));
    }

    @Override
    public final void loadData() {
        SettingsViewModel model = getViewModel();
        // Launches SettingsRefreshAction on viewModelScope with the same arguments SecureActivity
        // uses on each whitelist emission. The refresh is cancelled if the model is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsRefreshAction(model, 1, null));
    }

    public final SettingsViewModel getViewModel() {
        // Reads the lazy delegate: the first call creates or fetches the model, and later calls
        // return that instance.
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    /** The settings model, under the name the shared confirm (app.message.ui.ActionClickListener 1) reads. */
    public final SettingsViewModel getSettingsViewModel() {
        return getViewModel();
    }
}
