package app.base

import android.app.Application
import android.content.Context

/** The application's base ([base.BaseApplication] extends it): it keeps the application context for the code that names it here. */
abstract class BaseApp : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set in attachBaseContext, before onCreate, so startup code can already read it. Reading
        // it before this point throws.
        appContext = this
    }

    companion object {
        lateinit var appContext: Context

        fun getContext(): Context = appContext
    }
}
