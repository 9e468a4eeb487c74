package logging

import android.util.Log
import debug.DebugFlags

/** Debug logging, on in a debuggable build only. */
object Logger {
    @JvmStatic
    val enabled: Boolean
        get() = DebugFlags.enabled

    @JvmStatic
    fun d(message: String) {
        if (enabled) Log.d("App", message)
    }
}
