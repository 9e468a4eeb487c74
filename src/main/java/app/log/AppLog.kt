package app.log

import app.util3.Logger2

/** The app's debug log (tag "AppLog"); writes only while debug logging is on. */
object AppLog {
    private val log: Logger2.Log = Logger2.forTag("AppLog")

    @JvmStatic
    fun debug(message: Any?) = log.d(message)

    @JvmStatic
    fun error(message: Any?) = log.e(message)
}
