package app.http

import app.util3.Logger2

/** Debug log of the server clock: how far the local time is ahead of the server's Date header. */
object ServerLog {
    @JvmStatic
    fun d(offsetMillis: Long) {
        Logger2.forTag("ServerTime").d("local time - server time = $offsetMillis ms")
    }
}
