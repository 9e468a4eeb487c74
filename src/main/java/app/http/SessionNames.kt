package app.http

import app.util3.Logger2
import life.enerjoy.core.http.HttpResult

/** The callback told whether a response kept the session valid (true) or not (false). */
typealias SessionHandler = Function1<Boolean, Unit>

/** Any HTTP result, whatever its body type (for `as`/`is` checks of the compiled code). */
typealias AnyHttpResult = HttpResult<*>

/** Any successful result, whatever its body type. */
typealias AnySuccessResult = SuccessResult<*>

/** Any server error result, whatever its body type. */
typealias AnyServerError = ServerError<*>

/** Debug log of the server clock: how far the local time is ahead of the server's Date header. */
object ServerLog {
    @JvmStatic
    fun d(offsetMillis: Long) {
        Logger2.forTag("ServerTime").d("local time - server time = $offsetMillis ms")
    }
}
