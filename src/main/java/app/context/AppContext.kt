package app.context

import android.content.Context
import android.os.Handler
import android.os.Looper
import life.enerjoy.alarm.app.AlarmApplication

/**
 * The application context and the main-thread handler, reachable from code that has no Context
 * of its own. The context is the running AlarmApplication, set in its attachBaseContext.
 */
object AppContext {

    @JvmStatic
    fun getMainContext(): Context = AlarmApplication.instance

    @JvmStatic
    fun get(): Context = AlarmApplication.instance

    @get:JvmName("mainContextValue")
    val mainContext: Context
        get() = AlarmApplication.instance

    @get:JvmName("instanceValue")
    val instance: Context
        get() = AlarmApplication.instance

    /** The base context handed to AlarmApplication.attachBaseContext, before the application is set up. */
    @JvmStatic
    var baseContext: Context? = null

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs posted work on the main thread. */
    @JvmStatic
    val handler: Handler
        get() = mainHandler
}
