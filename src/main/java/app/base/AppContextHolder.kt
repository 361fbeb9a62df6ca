package app.base

import android.content.Context
import ne.AppContext

/** The application context, for code that has no context of its own. */
object AppContextHolder {
    /**
     * Read from AppContext on each access; nothing is cached here.
     */
    val appContext: Context
        get() = AppContext.getAppContext()
}
