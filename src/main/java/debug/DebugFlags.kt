package debug

import android.content.pm.ApplicationInfo
import app.context.AppContext

/**
 * Switches for debug-only logging. They are on in a debuggable build of the app and off in a
 * release build.
 */
object DebugFlags {

    /** True when the installed app is a debuggable build. */
    @JvmStatic
    val enabled: Boolean by lazy {
        (AppContext.get().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @JvmStatic
    val isDebug: Boolean
        get() = enabled

    @JvmStatic
    val isEnabled: Boolean
        get() = enabled

    @JvmStatic
    val loggingEnabled: Boolean
        get() = enabled

    /** Billing and product logs follow the same debug switch. */
    @JvmStatic
    val BILLING_LOG_ENABLED: Boolean
        get() = enabled
}
