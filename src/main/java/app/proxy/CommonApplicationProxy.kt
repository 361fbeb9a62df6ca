/*
 * Acts as the app-wide setup proxy. It registers on EventBus in onCreate and unregisters in
 * onTerminate, reacting to logout by clearing WebView cookies and to resume or risk events by
 * fetching risk data into UserInfoManager. It lazily creates and caches the Room database, the
 * WeChat API handle and a LiveData for WeChat responses. initByFrontDesk returns deferred init
 * lambdas for a caller to run in list order. Some of these are limited to the process whose name
 * equals the package name.
 */
package app.proxy

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.webkit.CookieManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import androidx.room.Room

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.star.cosmo.common.bean.ThirdPartyConfig
import com.star.cosmo.common.db.AppDatabase
import com.star.cosmo.common.event.LogoutEvent
import com.star.cosmo.common.event.ResumeEvent
import com.star.cosmo.common.event.RiskEvent
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import com.blankj.utilcode.util.ProcessUtils
import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import user.LogoutUtils
import app.userdata.UserInfoManager

import app.network2.ApiService
import app.network2.UrlRewriteInterceptor

import appinit.AppProxy
import base.BaseApplication
import di.AppComponent
import foreground.ForegroundListener
import network.NetworkStateClient
import svga.SvgaParser
import utils.SvgaUtils

import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder

import okhttp3.OkHttpClient

import symeili.top.aowu.R

import java.net.URL

/**
 * Gets its lifecycle callbacks through AppProxy and foreground/background changes through
 * ForegroundListener, rather than extending Application.
 */
class CommonApplicationProxy : AppProxy, ForegroundListener {

    companion object {
        /**
         * Set only in onAttachBaseContext, so reading it before that call throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: CommonApplicationProxy
        @JvmField
        var thirdPartyConfig: ThirdPartyConfig? = null
    }

    override fun onCreate(application: Application) {
        // Registration is what lets the three @Subscribe methods below receive posted events;
        // events posted before onCreate are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onTerminate(application: Application) {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        // removeAllCookies works asynchronously and its callback is ignored; the flush then writes
        // the cookie store to disk on a pool thread so the main thread is not blocked.
        CookieManager.getInstance().removeAllCookies { }

        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            CookieManager.getInstance().flush()
        }
    }

    override fun onAttachBaseContext(context: Context) {
        instance = this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResumeEvent(event: ResumeEvent) {
        // Resume and risk events share the same refresh, so risk data is refetched every time the
        // app resumes.
        checkRisk()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRiskEvent(event: RiskEvent) {
        checkRisk()
    }

    fun checkRisk() {
        // Resolves Retrofit through the Hilt entry point on each call, so a new ApiService proxy
        // is created per check.
        val service = EntryPointAccessors.fromApplication(BaseApplication.getContext(), AppComponent::class.java)
            .retrofit().create(ApiService::class.java)
        // The request runs on the IO dispatcher; the main-thread subscriber returns at once,
        // before any result is stored.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = service.getRisk()
                // Only a 200 code with non-null data replaces riskBean; any other response leaves
                // the previous value in place.
                if (response.code == 200) {
                    response.data?.apply {
                        // 确保单例已创建
                        UserInfoManager.instance
                        UserInfoManager.riskBean = this
                        // 这里在接口返回成功之后赋值时间
                        res?.forEach {
                            // Stamps each entry with seconds since boot at the moment the response
                            // arrived, e.g. 3,725,400 ms elapsed gives 3725.
                            it.deviceTime = SystemClock.elapsedRealtime() / 1000
                        }
                    }
                }
            } catch (e: Throwable) {
                // Network and parsing failures are printed and swallowed, leaving riskBean
                // unchanged.
                e.printStackTrace()
            }
        }
    }

    @Volatile
    private lateinit var db: AppDatabase
    private lateinit var wxApi: IWXAPI
    private lateinit var wechatOnResp: MutableLiveData<Any>

    @Synchronized
    fun getDatabase() : AppDatabase {
        // The first call builds "cosmo.db"; the lock stops two threads from building it twice, and
        // later calls return the same instance.
        if (!::db.isInitialized) {
            db = Room.databaseBuilder(BaseApplication.getContext(), AppDatabase::class.java, "cosmo.db").build()
        }
        return db
    }

    fun getWechatOnResp(): MutableLiveData<Any> {
        if (!::wechatOnResp.isInitialized) {
            // Created on first request and reused afterward, so every caller observes the same
            // LiveData.
            wechatOnResp = MutableLiveData()
        }
        return wechatOnResp
    }

    fun getWxApi(): IWXAPI {
        if (!::wxApi.isInitialized) {
            wxApi = WXAPIFactory.createWXAPI(BaseApplication.getContext(), null)
            // registerApp runs once, only when the handle is first created.
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
        }
        return wxApi
    }

    /**
     * No background-stage init steps are supplied.
     */
    override fun initByBackstage() {}

    /**
     * Each added lambda is a deferred init step returning a log label; only Utils.init runs
     * immediately while the list is built.
     */
    override fun initByFrontDesk(): List<() -> String> {
        return mutableListOf<() -> String>().apply {

            // Must run before the process check below, because that check reads Utils.getApp().
            Utils.init(BaseApplication.getBaseApplication())
            // Process-bound setup (MMKV, ARouter, network monitor) runs only in the process whose
            // name matches ProcessUtils.getCurrentProcessName(); the remaining tasks run in every process.
            if (Utils.getApp().packageName == ProcessUtils.getCurrentProcessName()) {
                // MMKV.initialize returns the storage root directory, which becomes part of the
                // log label.
                add {
                    "MMKV -->> ${MMKV.initialize(BaseApplication.getContext())}"
                }
                add {
                    ARouter.init(BaseApplication.getBaseApplication())
                    "ARouter -->> init complete"
                }

                add {
                    NetworkStateClient.reg(BaseApplication.getContext())
                    "NetworkStateClient -->> init complete"
                }
            }
            add {
                val okHttpClient = OkHttpClient.Builder()
                        .addInterceptor(UrlRewriteInterceptor())
                        .build()
                // Hardware bitmaps are disabled and HTTP cache headers are ignored. Network loads
                // go through the client carrying UrlRewriteInterceptor.
                val imageLoader = ImageLoader.Builder(BaseApplication.getContext())
                        .allowHardware(false)
                        .components {
                            // ImageDecoder exists from API 28, where it handles animated images;
                            // older devices fall back to GifDecoder.
                            if (Build.VERSION.SDK_INT >= 28) {
                                add(ImageDecoderDecoder.Factory())
                            } else {
                                add(GifDecoder.Factory())
                            }
                            add(SvgDecoder.Factory())
                        }
                        .respectCacheHeaders(false)
                        .okHttpClient(okHttpClient)
                        .build()
                // The factory hands back the one loader built above rather than creating a new
                // one.
                Coil.setImageLoader { imageLoader }
                "initCoil --> true"
            }
            add {
                // Crash reporting starts only after the privacy flag is stored as true; decodeBool
                // yields false when the key is absent. This relies on the MMKV step having run
                // earlier in the list.
                if (MMKV.mmkvWithID("mmkv.config").decodeBool("mmkv.privacy")) {
                    CrashReport.initCrashReport(
                            BaseApplication.getContext(),
                            BaseApplication.getContext().getString(R.string.BUGLY_APP_ID),
                            true
                    )

                    // When logged in, loginUserInfo and its userInfo must be non-null, otherwise
                    // the !! operators throw.
                    if (UserInfoManager.instance.isLogin) {
                        UserInfoManager.instance.loginUserInfo!!.userInfo!!.apply {
                            CrashReport.setUserId(user_id.toString())

                            CrashReport.putUserData(
                                    BaseApplication.getBaseApplication(),
                                    "username",
                                    this.nick_name
                            )

                            CrashReport.setDeviceModel(
                                    BaseApplication.getBaseApplication(),
                                    Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""
                            )
                        }
                    }
                }
                "Bugly -->> init complete"
            }
            add {
                // Bound to the process lifecycle, so the observer receives login-state changes
                // while the app is started and is never removed by an activity going away.
                UserInfoManager.loginState.observe(ProcessLifecycleOwner.get(), LoginStateObserver())
                "initLoginState"
            }
            add {
                val svgaCacheNum = 2
                // SvgaUtils gets a cache size of 2; the parser singleton is initialized before its
                // first decode.
                SvgaUtils.init(BaseApplication.getContext(), svgaCacheNum)
                val parser = SvgaParser.instance
                parser.init(BaseApplication.getContext())
                parser.decodeFromUrl(URL("https://gitee.com/example-dev/example/raw/master/README.en.md"))
                "initSVGACache"
            }
            add {
                Toaster.init(BaseApplication.getBaseApplication())
                "initToaster"
            }
            add {
                LogoutUtils.getInstance().initialize()

                "initUserLevelConfig"
            }
        }
    }

    override fun foregroundBackgroundNotify(flag: Boolean) {
        // Only logs the state; no other behavior depends on foreground changes here.
        Log.d("ForegroundBackground", "isForeground: $flag")
    }

}
