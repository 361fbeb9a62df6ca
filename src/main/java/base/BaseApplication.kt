/*
 * Builds the proxy list in attachBaseContext. It then runs, in list order, each proxy's attach,
 * create and logged main-thread steps, followed by a background thread of backstage steps. A
 * counter of started activities detects foreground changes: the first start and the last stop flip
 * the state.
 */
package base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.base.BaseApp
import appinit.AppProxy
import com.star.cosmo.common.event.ResumeEvent
import foreground.ForegroundListener
import org.greenrobot.eventbus.EventBus

/**
 * Drives the program's [AppProxy]s through the Application's life and tells the
 * [ForegroundListener]s when the app comes to the foreground or leaves it; coming back to the
 * foreground posts a [ResumeEvent].
 */
abstract class BaseApplication : BaseApp() {

    private lateinit var proxies: List<AppProxy>
    /**
     * Started minus stopped activities; a value of 0 means the app is in the background.
     */
    private var startedActivities = 0

    protected abstract fun createProxies(): List<AppProxy>

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set before any proxy runs, so getContext already works inside their callbacks.
        application = this
        proxies = createProxies()
        proxies.forEach { it.onAttachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        proxies.forEach { it.onCreate(this) }
        proxies.forEach { proxy -> proxy.initByFrontDesk().forEach { step -> Log.d(TAG, step()) } }
        // Started only after every front-desk step has returned, so backstage steps may rely on
        // those steps; nothing waits for this thread to finish.
        Thread({ proxies.forEach { it.initByBackstage() } }, "init-backstage").start()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Post-increment: only the start that finds the counter at 0 reports foreground.
                if (startedActivities++ == 0) onForegroundChanged(true)
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement: only the stop that brings the counter back to 0 reports
                // background.
                if (--startedActivities == 0) onForegroundChanged(false)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun onForegroundChanged(foreground: Boolean) {
        proxies.filterIsInstance<ForegroundListener>().forEach { it.foregroundBackgroundNotify(foreground) }
        if (foreground) EventBus.getDefault().post(ResumeEvent())
    }

    override fun onTerminate() {
        proxies.forEach { it.onTerminate(this) }
        super.onTerminate()
    }

    companion object {
        private const val TAG = "BaseApplication"
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getContext(): Context = application

        @JvmStatic
        fun getBaseApplication(): BaseApplication = application
    }
}
