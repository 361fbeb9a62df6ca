/*
 * The splash screen, reached through its ARouter path. It lazily creates SplashViewModel through
 * the default factory and CommonViewModel through AppGraph's factory. loadConfig starts
 * LoadConfigCoroutine, and observeViewModel applies either a received config or, on failure, one
 * stored in MMKV or bundled in assets. applyThirdPartyConfig caches the config, fills CosConfig,
 * and then sends a logged-out user to login or starts loading user data. Version updates are
 * reposted as sticky EventBus events, text messages become toasts, and a LoginCallbackEvent either
 * opens the main screen or logs the user out.
 */
package com.star.cosmo.splash.ui;

import a0.CosConfig;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.Dev;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.Online;
import com.star.cosmo.common.bean.ThirdPartyConfig;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.event.LoginCallbackEvent;
import com.star.cosmo.common.ktx.AppSessionKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.common.ktx.Version;
import com.star.cosmo.common.ui.CommonViewModel;
import com.tencent.mmkv.MMKV;

import app.home.FunctionObserver;

import app.proxy.CommonApplicationProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.userdata.UserInfoManager;

import symeili.top.aowu.R;

import app.common.flow.CommonDataLoader;
import app.common.flow.UserBlackListLoader;

import bj.BaseActivity;
import bj.ConfigCallback;
import bj.LoadConfigCoroutine;

import androidx.annotation.Keep;

import pe.LoginFailureHandler;

import gf.AppGraph;

import lf.ViewModelFactory;

import ne.AppContext;

import toast.ToastUtils;

import yi.SplashBinding;

@Keep
@Route(path = "/module_splash/SplashActivity")
public final class SplashActivity extends BaseActivity {

    /**
     * Created on the first getValue with this activity as the ViewModelStoreOwner, so every later
     * call returns the same CommonViewModel for this activity.
     */
    public final Lazy commonViewModel$delegate;

    /**
     * Only builds the two lazies; no view model exists until getValue is first called. The
     * producers call getViewModelStore and the default factory, which need the activity attached
     * to its application, so neither lazy may be read from the constructor.
     */
    public SplashActivity() {
        final Function0 extrasProducer = new Function0() {
            @Override
            public Object invoke() {
                CreationExtras defaultViewModelCreationExtras = SplashActivity.this.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            }
        };
        // Uses the activity's default factory and default creation extras, unlike CommonViewModel,
        // which is built from AppGraph's factory.
        splashViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                new Function0() {
                    @Override
                    public Object invoke() {
                        ViewModelStore viewModelStore = SplashActivity.this.getViewModelStore();
                        return viewModelStore;
                    }
                }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = SplashActivity.this.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }, extrasProducer);
        this.commonViewModel$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                ViewModelFactory commonViewModelFactory = AppGraph.Companion.getAppComponent().getViewModelFactory();
                SplashActivity activity = SplashActivity.this;
                ViewModelProvider viewModelProvider = new ViewModelProvider(activity, commonViewModelFactory);
                return (CommonViewModel) viewModelProvider.get(CommonViewModel.class);
            }
        });
    }

    public final ViewModelLazy splashViewModel;

    @Override
    public final void loadConfig() {
        SplashViewModel viewModel = (SplashViewModel) this.splashViewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadConfigCoroutine(viewModel));
    }

    @Override
    public final void setupImmersionBar(ViewBinding splashBinding) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.init();
    }

    @Override
    public final void observeViewModel() {
        // Every observer here is tied to this activity's lifecycle: it receives values only while
        // the activity is started and is removed when the activity is destroyed.
        LiveData liveData = ((SplashViewModel) this.splashViewModel.getValue()).configResult;
        final Function1 function1 = new Function1() {
            @Override
            public Object invoke(Object it) {
                // A null value is ignored; a non-null config is logged and then applied.
                if (it != null) {
                    ThirdPartyConfig config = (ThirdPartyConfig) it;
                    Log.e("SplashActivity", "successResult " + config);
                    SplashActivity splashActivity = SplashActivity.this;
                    SplashActivity.applyThirdPartyConfig(splashActivity, config);
                }
                return Unit.INSTANCE;
            }

        };
        liveData.observe(this, new FunctionObserver(2, function1));
        LiveData liveData2 = ((SplashViewModel) this.splashViewModel.getValue()).failedMessage;
        final Function1 function12 = new Function1() {
            @Override
            public Object invoke(Object it) {
                // The failure message is only logged. The config is rebuilt instead from the MMKV
                // "appconfig" entry, which applyThirdPartyConfig writes, so the config from an
                // earlier successful load gets reused.
                if (it != null) {
                    Log.e("SplashActivity", "failedLiveData " + (String) it);
                    MMKV mmkv = MMKV.defaultMMKV();
                    String string;
                    if (mmkv != null) {
                        string = mmkv.decodeString("appconfig", "");
                    } else {
                        string = null;
                    }
                    SplashActivity splashActivity = SplashActivity.this;
                    // With nothing stored, the bundled assets/appconfig.json is read line by line.
                    // readLine strips line breaks, so the pieces are joined without them, which
                    // JSON parsing tolerates. After an IOException, whatever text was read before
                    // it is still parsed.
                    if (string.length() == 0) {
                        Context appContext = AppContext.Companion.getAppContext();
                        StringBuilder sb2 = new StringBuilder();
                        try {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(appContext.getAssets().open("appconfig.json")));
                            while (true) {
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                sb2.append(line);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        string = sb2.toString();
                    }
                    // The fallback config goes through the same applyThirdPartyConfig path as a
                    // successfully fetched one.
                    ThirdPartyConfig thirdPartyConfig = (ThirdPartyConfig) GsonUtils.fromJson(string, ThirdPartyConfig.class);
                    applyThirdPartyConfig(splashActivity, thirdPartyConfig);
                }
                return Unit.INSTANCE;
            }

        };
        liveData2.observe(this, new FunctionObserver(2, function12));
        LiveData liveData3 = ((CommonViewModel) this.commonViewModel$delegate.getValue()).versionLiveData;

        final Function1 function13 = new Function1() {
            @Override
            public Object invoke(Object it) {
                if (it != null) {
                    Version version = (Version) it;
                    String download_url = version.getDownload_url();
                    // Only versions with a non-empty download_url are posted; the others are
                    // silently dropped.
                    if (!(download_url == null || download_url.length() == 0)) {
                        Log.d("SplashActivity", "onVersionEvent: " + version);
                        // The version is stored as the sticky event for its class before posting.
                        // Subscribers registering later still receive it.
                        EventBus.getDefault().postSticky(version);
                    }
                }
                return Unit.INSTANCE;
            }

        };
        liveData3.observe(this, new FunctionObserver(2, function13));

        // region 通用 Toast
        LiveData liveData4 = ((CommonViewModel) this.commonViewModel$delegate.getValue()).textLiveData;

        final Function1 function14 = new Function1() {
            @Override
            public Object invoke(Object value) {
                // Null, empty or whitespace-only messages produce no toast.
                if (value != null && !StringsKt.isBlank((String) value)) {
                    ToastUtils.show((String) value);
                }
                return Unit.INSTANCE;
            }

        };
        liveData4.observe(this, new FunctionObserver(2, function14));
        // endregion
    }

    /**
     * Static, taking the activity explicitly, so the observers can call it. The order of steps
     * matters: the config is published globally and persisted under "appconfig" (the key the
     * failure path reads) before routing. getCos() and the section chosen by AppSessionKt.isDebug
     * must be non-null, or an exception is thrown before any navigation happens.
     */
    public static final void applyThirdPartyConfig(SplashActivity activity, ThirdPartyConfig it) {
        CommonApplicationProxy.thirdPartyConfig = it;
        String json = MainKt.toJson(it);
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.encode("appconfig", json);
        }
        // This starting value is always replaced, in either branch.
        String region = "";
        if (AppSessionKt.isDebug()) {
            Dev dev = CommonApplicationProxy.thirdPartyConfig.getCos().getDev();
            CosConfig.bucket = dev.getBucket();
            region = dev.getRegion();
        } else {
            Online online = CommonApplicationProxy.thirdPartyConfig.getCos().getOnline();
            CosConfig.bucket = online.getBucket();
            region = online.getRegion();
        }
        CosConfig.region = region;
        Date date = new Date();
        // The current date is formatted as eight digits (yyyyMMdd), so uploads go under
        // android/image/<yyyyMMdd>/ and android/video/<yyyyMMdd>/. The date is taken at the moment
        // this runs.
        DateFormat dateFormat = TimeUtils.getSafeDateFormat("yyyyMMdd");
        String format = dateFormat.format(date);
        CosConfig.imagePath = "android/image/" + format + "/";
        CosConfig.videoPath = "android/video/" + format + "/";
        if (!UserInfoManager.Companion.getInstance().isLogin()) {
            // A logged-out user is sent to LoginActivity with an extraMobile extra, and the splash
            // finishes so that back does not return to it.
            ARouter.getInstance().build("/module_account/LoginActivity").withString("extraMobile", "13800138000").navigation(activity);
            activity.finish();
        } else {
            int user_id;
            CommonViewModel viewModel = (CommonViewModel) activity.commonViewModel$delegate.getValue();
            // CommonDataLoader and UserBlackListLoader are launched one after the other in
            // CommonViewModel's scope, and neither waits for the other.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommonDataLoader(viewModel));
            LoginUserInfoBean loginUserInfo = UserInfoManager.Companion.getInstance().getLoginUserInfo();
            UserInfoBean userInfoBean;
            // Falls back to user id 0 when there is no login info or it carries no user info.
            if (loginUserInfo != null && (userInfoBean = loginUserInfo.getUserInfo()) != null) {
                user_id = userInfoBean.getUser_id();
            } else {
                user_id = 0;
            }
            CommonViewModel viewModel1 = (CommonViewModel) activity.commonViewModel$delegate.getValue();
            ConfigCallback callback = new ConfigCallback(activity);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserBlackListLoader(viewModel1, user_id, callback));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginCallBackEvent(LoginCallbackEvent message) {
        Log.d("SplashActivity", "onLoginCallBackEvent: " + message.getCode() + ' ' + message.getMsg());
        if (message.getCode() == 0) {
            ARouter.getInstance().build("/module_main/MainActivity").navigation();
            finish();
        } else {
            UserInfoManager.Companion.getInstance().logout();
            LoginFailureHandler.handle(AppContext.Companion.getAppContext());
        }
    }

    @Override
    public final ViewBinding createViewBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.splash_activity, (ViewGroup) null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        return new SplashBinding((ImageView) inflate);
    }
}
