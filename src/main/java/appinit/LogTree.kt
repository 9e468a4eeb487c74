package appinit

import android.util.Log
import debug.DebugFlags
import timber.log.Timber

/** The Timber tree AlarmApplication plants: writes to logcat only in a debuggable build. */
class LogTree(@JvmField val kind: Int) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = DebugFlags.enabled

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val text = if (t != null) message + "\n" + Log.getStackTraceString(t) else message
        Log.println(priority, tag ?: "Alarm", text)
    }
}
