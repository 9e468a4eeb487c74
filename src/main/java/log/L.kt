package log

import app.util3.Logger2

/** The app's short logger (debug builds only). */
object L {
    @JvmStatic
    fun i(message: Any?) = Logger2.info(message)

    @JvmStatic
    fun d(message: Any?) = Logger2.d(message)
}
