package ne

import android.content.Context
import base.BaseApplication

/** The application context, for code that has no context of its own. */
class AppContext private constructor() {
    /**
     * Both methods return the same application context under two names.
     */
    companion object {
        @JvmStatic
        fun getAppContext(): Context = BaseApplication.getContext()

        @JvmStatic
        fun getContext(): Context = BaseApplication.getContext()
    }
}
