package app.log

import app.util3.Logger2

/** The debug log of module sync and asset storage (tag "LogSink"); writes only while debug logging is on. */
object LogSink {
    @JvmStatic
    val flags: Logger2.Log = Logger2.forTag("LogSink")

    @JvmStatic
    val logger: Logger2.Log
        get() = flags

    @JvmStatic
    val instance: Logger2.Log
        get() = flags

    @JvmStatic
    fun i(message: Any?) = flags.i(message)

    @JvmStatic
    fun w(message: Any?) = flags.w(message)

    @JvmStatic
    fun e(message: Any?) = flags.e(message)
}
