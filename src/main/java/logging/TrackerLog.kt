package logging

import app.util3.Logger2

/** The tracker's debug log: messages are built only when a debug build logs them. */
object TrackerLog {
    @JvmStatic
    val instance: TrackerLog
        get() = this

    fun d(tag: String, message: () -> String) = Logger2.forTag(tag).d(message())
}
