package app.debug

import app.util3.Logger2

/** The app's named debug loggers. */
object Loggers {
    /** General app log (tag "App"). */
    @JvmField
    val app: Logger2.Log = Logger2.forTag("App")
}
