/*
 * Runs the account-and-security screen: it inflates a three-view binding, styles the status bar
 * and toolbar, shows the login phone in shortened form and gives each settings panel a click
 * action built with this activity. loadData starts the certification and password-status requests
 * on SettingsViewModel. observeData turns the model's four LiveData streams into panel text, row
 * visibility, loading-dialog hiding and error toasts. The certification result is kept in
 * userCertification for openCertificationPage, and pendingNavigation lets a result that arrives
 * later open that page. A MineEvent carrying a UserCertification also replaces the stored value.
 */
package com.star.cosmo.mine.ui.settings;

import pe.ViewUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import annotations.BindEventBus;

import ui.binding.SecureBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.common.view.SettingLayoutV2;
import com.star.cosmo.mine.bean.IsSetPassword;
import com.star.cosmo.mine.bean.IsWhiteList;
import com.star.cosmo.mine.bean.MineEvent;
import com.star.cosmo.mine.bean.UserCertification;

import app.click.CommonDialog;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.message.ui.MessageClickListener;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import settings.CertificationLoadAction;
import app.settings.ChangeMobileDialogAction;
import app.settings.LoginPasswordNavAction;
import app.settings.LogoffAccountNavAction;
import settings.PasswordStatusLoadAction;
import app.settings.SecureBaseActivity;
import app.settings.SecureClickAction;
import app.settings.SetWalletPasswordNavAction;
import settings.SettingsRefreshAction;

import symeili.top.aowu.R;

import toast.ToastUtils;

import app.userdata.UserInfoManager;


/**
 * 账号与安全页面，管理登录密码、手机号、实名认证等安全设置。
 */
@BindEventBus
@Route(path = "/module_mine/SecureActivity")
public final class SecureActivity extends SecureBaseActivity {

    public static final int NO_VALUE = 0;
    /**
     * Latest certification, set by the certification observer or by a MineEvent. It is null until
     * one of them runs, and openCertificationPage dereferences it.
     */
    public UserCertification userCertification;
    /**
     * When true, the next non-null certification result opens the certification page and resets
     * this to false.
     */
    public boolean pendingNavigation;
    /**
     * Set to true after a certification error and to false after a successful certification
     * result.
     */
    public boolean loadFailed;
    /**
     * Built lazily: the first getViewModel call asks the three providers for this activity's
     * store, factory and creation extras. The model is therefore kept in this activity's store and
     * survives configuration changes.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(this)
    );
    public CommonDialog loadingDialog;

    /**
     * Requires userCertification to be non-null. A certified user goes to the real-name details
     * route, with the certification serialized to JSON under extraCommon; anyone else goes to the
     * real-name authentication route, started from this activity.
     */
    public final void openCertificationPage() {
        Postcard postcard;
        if (userCertification.isCertified()) {
            postcard = ARouter.getInstance().build("/module_mine/RealNameActivity")
                    .withString("extraCommon", MainKt.toJson(userCertification));
        } else {
            postcard = ARouter.getInstance().build("/module_mine/RealNameAuthenticationActivity");
        }
        postcard.navigation(this);
    }

    @Override
    public final ViewBinding inflateBinding() {
        // The layout is inflated without a parent, so its root becomes the binding's
        // LinearLayoutCompat. id always holds the last id looked up, so when a lookup returns null
        // the exception names that view; for example, a missing toolbar reports the toolbar's
        // resource name.
        View view = getLayoutInflater().inflate(R.layout.mine_secure_activity, null, false);
        int id = R.id.bindInfoPanel;
        SettingLayoutV2 bindInfoPanel = (SettingLayoutV2) ViewBindings.findChildViewById(view, R.id.bindInfoPanel);
        if (bindInfoPanel != null) {
            id = R.id.securityPanel;
            SettingLayoutV2 securityPanel = (SettingLayoutV2) ViewBindings.findChildViewById(view, R.id.securityPanel);
            if (securityPanel != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    return new SecureBinding((LinearLayoutCompat) view, bindInfoPanel, securityPanel, toolbar);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupView(ViewBinding mBinding) {
        SecureBinding binding = (SecureBinding) mBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        // The toolbar becomes the support action bar before the up arrow is enabled.
        // getSupportActionBar can still return null, hence the check.
        Toolbar toolbar = ((SecureBinding) getMBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new MessageClickListener(this, 1));
        // An absent user or phone becomes an empty string, which leaves the phone subtitle empty.
        LoginUserInfoBean userInfo = UserInfoManager.Companion.getInstance().getLoginUserInfo();
        String phone = userInfo != null ? userInfo.getPhone() : null;
        String maskedPhone = "";
        if (phone == null) {
            phone = "";
        }

        SettingLayoutV2 securityPanel = binding.securityPanel;
        if (phone.length() != 0) {
            // Only numbers of at least 11 characters are shortened: the first three characters are
            // joined to everything from index 8. For example, 12345678901 shows as 123901. A
            // non-empty number shorter than 11 also ends with an empty subtitle.
            if (phone.length() >= 11) {
                String head = phone.substring(0, 3);
                String tail = phone.substring(8);
                maskedPhone = head + "" + tail;
            }
            securityPanel.setSubTitle2(maskedPhone);
        } else {
            securityPanel.setSubTitle2("");
        }

        // Panels 1 to 3 of the security panel and panels 1 and 2 of the bind-info panel each get
        // an action object built with this activity.
        ViewUtils.onSingleClick(securityPanel.getPanel1(), new LoginPasswordNavAction(this));
        ViewUtils.onSingleClick(securityPanel.getPanel2(), new ChangeMobileDialogAction(this));
        ViewUtils.onSingleClick(securityPanel.getPanel3(), new SetWalletPasswordNavAction(this));
        SettingLayoutV2 bindInfoPanel = binding.bindInfoPanel;
        ViewUtils.onSingleClick(bindInfoPanel.getPanel2(), new LogoffAccountNavAction(this));
        ViewUtils.onSingleClick(bindInfoPanel.getPanel1(), new SecureClickAction(this));
    }

    @Override
    public final void observeData() {
        // All four observers are bound to this activity's lifecycle, so they run only while it is
        // at least started and are removed when it is destroyed.
        LiveData certificationData = this.getViewModel().certification;
        final class CertificationObserver extends Lambda implements Function1 {
            public CertificationObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                // Null values are ignored. On a result, the loading dialog is hidden, loadFailed
                // is cleared and the certification is stored before any navigation, because
                // openCertificationPage reads the stored field.
                if (it != null) {
                    UserCertification certification = (UserCertification) it;
                    SecureActivity activity = SecureActivity.this;
                    LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
                    activity.loadFailed = false;
                    activity.userCertification = certification;
                    ((SecureBinding) activity.getMBinding()).bindInfoPanel
                            .setSubTitle3(certification.isCertified() ? "" : "");
                    // pendingNavigation is cleared after the page opens, so one navigation request
                    // opens the page once.
                    if (activity.pendingNavigation) {
                        activity.openCertificationPage();
                        activity.pendingNavigation = false;
                    }
                }

                return Unit.INSTANCE;
            }
        }

        certificationData.observe(this, new LiveDataObserver(new CertificationObserver()));
        LiveData errorData = this.getViewModel().certificationError;
        final class CertificationErrorObserver extends Lambda implements Function1 {
            public CertificationErrorObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                // Hides the loading dialog, marks the load as failed and toasts the message. Any
                // earlier userCertification is kept.
                if (it != null) {
                    String msg = (String) it;
                    SecureActivity activity = SecureActivity.this;
                    LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
                    activity.loadFailed = true;
                    ToastUtils.showError(msg);
                }

                return Unit.INSTANCE;
            }
        }

        errorData.observe(this, new LiveDataObserver(new CertificationErrorObserver()));
        LiveData passwordData = this.getViewModel().passwordStatus;
        final class PasswordStatusObserver extends Lambda implements Function1 {
            public PasswordStatusObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                // Only a set password changes the third subtitle; an unset one leaves that
                // subtitle as it is.
                if (((IsSetPassword) it).is_set()) {
                    ((SecureBinding) SecureActivity.this.getMBinding()).securityPanel.setSubTitle3("");
                }
                return Unit.INSTANCE;
            }
        }

        passwordData.observe(this, new LiveDataObserver(new PasswordStatusObserver()));
        LiveData whiteListData = this.getViewModel().whiteList;
        final class WhiteListObserver extends Lambda implements Function1 {
            public WhiteListObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                // Every whitelist emission first launches SettingsRefreshAction on the model's
                // viewModelScope. It then shows the third security row only when is_can is true,
                // and hides the row otherwise.
                IsWhiteList whiteList = (IsWhiteList) it;
                SecureActivity activity = SecureActivity.this;
                SettingsViewModel model = activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsRefreshAction(model, 1, null));
                if (whiteList.is_can()) {
                    ViewUtils.setVisible(((SecureBinding) activity.getMBinding()).securityPanel.getPanel3(), true);
                    ((SecureBinding) activity.getMBinding()).securityPanel.setSubTitle3("");
                    ((SecureBinding) activity.getMBinding()).securityPanel.setTitle3("");
                } else {
                    ViewUtils.setVisible(((SecureBinding) activity.getMBinding()).securityPanel.getPanel3(), false);
                }

                return Unit.INSTANCE;
            }
        }

        whiteListData.observe(this, new LiveDataObserver(new WhiteListObserver()));
    }

    @Override
    public final void loadData() {
        SettingsViewModel model = this.getViewModel();
        // The two requests are launched independently on viewModelScope with the scope's own
        // context. Their results may arrive in either order, and both requests are cancelled when
        // the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CertificationLoadAction(model, null));
        model = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasswordStatusLoadAction(model, null));
    }

    public final SettingsViewModel getViewModel() {
        // Reads the lazy delegate: the first call creates or fetches the model, and later calls
        // return that same instance.
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventUpdate(MineEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Object any = event.getAny();
        if (any instanceof UserCertification) {
            this.userCertification = (UserCertification) event.getAny();
            ((SecureBinding) this.getMBinding()).bindInfoPanel.setSubTitle3(this.userCertification.isCertified() ? "" : "");
        }

    }
}
