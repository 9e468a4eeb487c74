package app.util

import debug.DebugFlags

object DebugUtils {
    /** Whether debug logging is on. */
    @JvmStatic
    fun isLoggingEnabled(): Boolean = DebugFlags.enabled
}
