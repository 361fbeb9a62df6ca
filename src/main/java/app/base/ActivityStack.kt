package app.base

import com.blankj.utilcode.util.ActivityUtils

/** The app's open activities, for the logs. */
object ActivityStack {
    /** The open activities' simple names, newest first. */
    fun dump(): String = ActivityUtils.getActivityList().joinToString(prefix = "[", postfix = "]") { it.javaClass.simpleName }
}
