/*
 * Runs the real-name verification screen by reacting to a set of SettingsViewModel LiveData
 * streams. The ViewModel is resolved lazily from this activity's store, and observeData subscribes
 * handlers to its streams. Face-auth data from the server starts the cloud face SDK, but only for
 * a logged-in user. An ID-card-submitted signal launches SubmitIdCardBlock in the ViewModel's
 * coroutine scope. A returned certification marks the cached user as verified, posts a MineEvent,
 * opens RealNameActivity with the certification as JSON and closes this screen. Error streams hide
 * the loading dialog, and some also show a toast.
 */
package com.star.cosmo.mine.ui.settings;

import toast.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import pe.ViewUtils;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import app.settings.ActionClickListener;
import app.settings.ConfirmClickAction;
import app.settings.FaceVerifyLoginListener;
import app.settings.LiveDataObserverAdapter;
import app.settings.RealNameAuthBaseActivity;
import app.settings.RealNameLoginListener;
import app.settings.SubmitIdCardBlock;
import app.userdata.UserInfoManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.bean.MineEvent;
import com.star.cosmo.mine.bean.UserCertification;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import symeili.top.aowu.R;

import ui.binding.MineRealNameSettingActivityBinding;

@Route(path = "/module_mine/RealNameAuthenticationActivity")
public final class RealNameAuthenticationActivity extends RealNameAuthBaseActivity {

    /**
     * Tag for every Log call here, including the static failure handler, which reads it from the
     * activity passed in.
     */
    public final String logTag;

    /**
     * ViewModelLazy resolves SettingsViewModel on the first getValue from this activity's store,
     * default factory and extras. Later calls return the same instance, which outlives
     * configuration changes as ViewModels do.
     */
    public final ViewModelLazy viewModel$delegate;
    public static final int $stable = 0;
    public static final int NO_VALUE = 0;

    public RealNameAuthenticationActivity() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
        // Arguments go in ViewModelLazy's order: class, store producer, factory producer, extras
        // producer.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProducer(this), factoryProducer, new CreationExtrasProducer(this));
        logTag = "RealNameAuthenticationActivity";
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Static and given the activity explicitly, so it can be called from objects outside this
     * class. It hides the loading dialog and logs the four error fields.
     */
    public static final void onLoginFailed(RealNameAuthenticationActivity activity, WbFaceError error) {
        String logTag = activity.logTag;
        Log.i(logTag, "onLoginFailed!");
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        String domain = error.getDomain();
        String code = error.getCode();
        String desc = error.getDesc();
        String reason = error.getReason();
        Log.d(logTag, "登录失败！domain=" + domain + " ;code= " + code + " ;desc=" + desc + ";reason=" + reason);
        // areEqual is null-safe. Only the "WBFaceErrorDomainParams" domain shows a toast (meaning
        // "incorrect parameters passed" plus the description); other domains are only logged.
        if (Intrinsics.areEqual(error.getDomain(), "WBFaceErrorDomainParams")) {
            ToastUtils.showToast("传入参数有误！" + error.getDesc());
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_real_name_setting_activity, null, false);
        // id tracks the view being looked up, in the order accountEditText, confirm, idEditText1,
        // toolbar. The first one missing is the one named in the exception.
        int id = R.id.accountEditText;
        AppCompatEditText accountEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.accountEditText);
        if (accountEditText != null) {
            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.confirm);
            if (confirm != null) {
                id = R.id.idEditText1;
                AppCompatEditText idEditText1 = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.idEditText1);
                if (idEditText1 != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        return new MineRealNameSettingActivityBinding((LinearLayoutCompat) view, accountEditText, confirm, idEditText1, toolbar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupView(ViewBinding binding) {
        MineRealNameSettingActivityBinding settingBinding = (MineRealNameSettingActivityBinding) binding;
        // The cast binding is used only to reach confirm; the toolbar comes from mBinding().
        Intrinsics.checkNotNullParameter(settingBinding, "<this>");
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
        Toolbar toolbar = ((MineRealNameSettingActivityBinding) mBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        // The toolbar must become the action bar before getSupportActionBar, or the up arrow is
        // skipped.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.common_view_background));
        TextView confirm = settingBinding.confirm;
        Intrinsics.checkNotNullExpressionValue(confirm, "confirm");
        // Confirm taps go to ConfirmClickAction, which holds this activity.
        ViewUtils.onClick(confirm, new ConfirmClickAction(this));
    }

    @Override
    public final void observeData() {
        // Each stream is observed with this activity as the LifecycleOwner. Handlers therefore run
        // only while the activity is started and are detached on destroy. Each handler ignores
        // null values.
        LiveData faceAuthData = getViewModel().faceAuthData;
        // Starts the cloud face verification once the server has issued the auth data
        final class FaceAuthHandler extends Lambda implements Function1 {
            FaceAuthHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    FaceAuthData data = (FaceAuthData) o;
                    RealNameAuthenticationActivity activity = RealNameAuthenticationActivity.this;
                    String logTag = activity.logTag;
                    Log.d(logTag, "openCloudFaceService");
                    UserInfoManager.Companion companion = UserInfoManager.Companion;
                    // With no logged-in user, the face data is ignored and the SDK is not started.
                    if (companion.getInstance().isLogin()) {
                        LoginUserInfoBean bean = companion.getInstance().getLoginUserInfo();
                        // Throws if the login state has no stored user info, since the user id is
                        // required below.
                        Intrinsics.checkNotNull(bean);
                        UserInfoBean userInfo = bean.getUserInfo();
                        Intrinsics.checkNotNull(userInfo);
                        int userId = userInfo.getUser_id();
                        Bundle bundle = new Bundle();
                        // Combines the server's face id, order number, app id, version, nonce,
                        // sign and license with the user id as text, in GRADE mode. For example,
                        // user id 1234 is passed as "1234".
                        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(data.getFaceId(),
                                data.getOrderNo(), data.getAppId(), data.getVersion(), data.getNonce(),
                                String.valueOf(userId), data.getSign(), FaceVerifyStatus.Mode.GRADE, data.getLicense());
                        Log.e(logTag, "inputData:" + inputData);
                        // These bundle keys are read by the face SDK: inputData, Chinese UI
                        // language, video upload off, voice prompts off, comparison against the ID
                        // card, and SDK logging off.
                        bundle.putSerializable("inputData", inputData);
                        bundle.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn");
                        bundle.putBoolean("videoUpload", false);
                        bundle.putBoolean("playVoice", false);
                        bundle.putString("compareType", "idCard");
                        bundle.putBoolean("isEnableLog", false);
                        Log.d(logTag, "WbCloudFaceVerifySdk initSdk");
                        // The isAdv flag picks the SDK entry point: initAdvSdk with
                        // FaceVerifyLoginListener, or initSdk with RealNameLoginListener. Both
                        // listeners receive the activity and the auth data.
                        if (data.isAdv()) {
                            WbCloudFaceVerifySdk.getInstance().initAdvSdk(activity, bundle, new FaceVerifyLoginListener(activity, data));
                        } else {
                            WbCloudFaceVerifySdk.getInstance().initSdk(activity, bundle, new RealNameLoginListener(activity, data));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        faceAuthData.observe(this, new LiveDataObserverAdapter(0, new FaceAuthHandler()));
        LiveData faceAuthError = getViewModel().faceAuthError;
        final class FaceAuthErrorHandler extends Lambda implements Function1 {
            FaceAuthErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    String message = (String) o;
                    // Shows the server's message and hides the loading dialog so the user can
                    // retry.
                    ToastUtils.showToast(message);
                    LoadingViewKt.toggleVisibility(RealNameAuthenticationActivity.this.getLoadingDialog(), false);
                }
                return Unit.INSTANCE;
            }
        }
        faceAuthError.observe(this, new LiveDataObserverAdapter(0, new FaceAuthErrorHandler()));
        LiveData idCardSubmitted = getViewModel().idCardSubmitted;
        final class IdCardSubmittedHandler extends Lambda implements Function1 {
            IdCardSubmittedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    SettingsViewModel model = RealNameAuthenticationActivity.this.getViewModel();
                    // The emitted value is used only as a non-null trigger. The coroutine runs in
                    // the ViewModel's scope, so it is cancelled when the ViewModel is cleared
                    // rather than when this activity is destroyed.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitIdCardBlock(model, null));
                }
                return Unit.INSTANCE;
            }
        }
        idCardSubmitted.observe(this, new LiveDataObserverAdapter(0, new IdCardSubmittedHandler()));
        LiveData idCardSubmitError = getViewModel().idCardSubmitError;
        final class IdCardSubmitErrorHandler extends Lambda implements Function1 {
            IdCardSubmitErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    String message = (String) o;
                    // Shows the submission error text and hides the loading dialog.
                    ToastUtils.showToast(message);
                    LoadingViewKt.toggleVisibility(RealNameAuthenticationActivity.this.getLoadingDialog(), false);
                }
                return Unit.INSTANCE;
            }
        }
        idCardSubmitError.observe(this, new LiveDataObserverAdapter(0, new IdCardSubmitErrorHandler()));
        LiveData certification = getViewModel().certification;
        // Marks the user as verified and opens the page showing the certification
        final class CertificationHandler extends Lambda implements Function1 {
            CertificationHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    UserCertification userCertification = (UserCertification) o;
                    RealNameAuthenticationActivity activity = RealNameAuthenticationActivity.this;
                    LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
                    // Null-safe all the way: without a login bean or user info, the verified flag
                    // is simply not set.
                    LoginUserInfoBean bean = UserInfoManager.Companion.getInstance().getLoginUserInfo();
                    UserInfoBean userInfo;
                    if (bean != null) {
                        userInfo = bean.getUserInfo();
                    } else {
                        userInfo = null;
                    }
                    if (userInfo != null) {
                        // Updates only the cached user object in memory; no request is made here.
                        userInfo.setIdentity_verified(1);
                    }
                    // Posts event type 1 with the certification on the default EventBus for any
                    // registered subscribers.
                    MineEvent event = new MineEvent(1, userCertification);
                    EventBus.getDefault().post(event);
                    // Passes the certification as JSON under "extraCommon", the key
                    // RealNameActivity parses. The following finish removes this screen, so going
                    // back skips it.
                    ARouter.getInstance().build("/module_mine/RealNameActivity").withString("extraCommon", MainKt.toJson(userCertification))
                            .navigation(activity);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        certification.observe(this, new LiveDataObserverAdapter(0, new CertificationHandler()));
        LiveData requestError = getViewModel().requestError;
        final class RequestErrorHandler extends Lambda implements Function1 {
            RequestErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    // General request failures only hide the loading dialog; no message is shown
                    // here.
                    LoadingViewKt.toggleVisibility(RealNameAuthenticationActivity.this.getLoadingDialog(), false);
                }
                return Unit.INSTANCE;
            }
        }
        requestError.observe(this, new LiveDataObserverAdapter(0, new RequestErrorHandler()));
    }

    /**
     * Nothing is requested when the screen opens.
     */
    @Override
    public final void loadData() {
    }

    /**
     * Invoked by ViewModelLazy on first access and returns the activity's default ViewModel
     * factory.
     */
    public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Invoked by ViewModelLazy and returns this activity's ViewModelStore, which scopes
     * SettingsViewModel to the activity.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Invoked by ViewModelLazy and returns the activity's default CreationExtras for the factory.
     */
    public static final class CreationExtrasProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }
}
