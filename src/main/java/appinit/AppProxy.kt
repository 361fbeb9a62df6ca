package appinit

import android.app.Application
import android.content.Context

/**
 * A part of the program that the Application drives through its life: attach, create, the init
 * steps on the main thread (each returns a line for the log) and in the background, terminate.
 */
interface AppProxy {
    fun onAttachBaseContext(context: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    /**
     * Each step runs on the main thread, and the string it returns is logged.
     */
    fun initByFrontDesk(): List<() -> String>

    /**
     * Called on a background thread after every proxy's onCreate and main-thread steps.
     */
    fun initByBackstage()
}
