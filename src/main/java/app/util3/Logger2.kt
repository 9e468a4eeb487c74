package app.util3

import debug.DebugFlags
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * The app's debug log. Messages go to Timber (which writes nothing unless a tree is planted) and
 * only while DebugFlags.enabled is set.
 */
object Logger2 {

    /** A logger that writes under one tag; a null tag lets Timber pick the caller's class. */
    class Log(val tag: String?) {
        private fun tree(): Timber.Tree = if (tag == null) Timber.asTree() else Timber.tag(tag)

        fun d(message: Any?) {
            if (DebugFlags.enabled) tree().d(message.toString())
        }

        fun i(message: Any?) {
            if (DebugFlags.enabled) tree().i(message.toString())
        }

        fun w(message: Any?) {
            if (DebugFlags.enabled) tree().w(message.toString())
        }

        fun e(message: Any?) {
            if (DebugFlags.enabled) tree().e(message.toString())
        }

        fun debug(message: Any?) = d(message)
        fun info(message: Any?) = i(message)
        fun warn(message: Any?) = w(message)
        fun error(message: Any?) = e(message)
        fun string(message: Any?) = d(message)
        fun log(message: Any?) = d(message)
        fun v(message: Any?) {
            if (DebugFlags.enabled) tree().v(message.toString())
        }
        /** A configuration step, logged at info level. */
        fun config(message: Any?) = i(message)
        /** Logs where it was called from (the current stack trace) at verbose level. */
        fun logStackTrace() {
            if (DebugFlags.enabled) tree().v(Throwable().stackTraceToString())
        }
    }

    @JvmStatic
    val instance: Log = Log(null)

    @JvmStatic
    val logger: Log
        get() = instance

    @JvmStatic
    val enabled: Boolean
        get() = DebugFlags.enabled

    /** Whether logging is on; callers build their messages inside `flags.run { }`. */
    @JvmStatic
    val flags: Boolean
        get() = DebugFlags.enabled

    @JvmStatic
    fun forTag(tag: String): Log = Log(tag)

    @JvmStatic
    fun get(tag: String): Log = Log(tag)

    @JvmStatic
    fun tag(tag: String): Log = Log(tag)

    @JvmStatic
    fun log(message: Any?) = instance.d(message)

    @JvmStatic
    fun d(message: Any?) = instance.d(message)

    @JvmStatic
    fun info(message: Any?) = instance.i(message)

    /** Logs each HTTP request line and the response code with its time while logging is on. */
    class HttpLogInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (!DebugFlags.enabled) return chain.proceed(request)
            val start = System.nanoTime()
            Timber.tag("OkHttp").d("--> %s %s", request.method, request.url)
            val response = chain.proceed(request)
            val ms = (System.nanoTime() - start) / 1_000_000
            Timber.tag("OkHttp").d("<-- %d %s (%dms)", response.code, response.request.url, ms)
            return response
        }
    }

    @JvmStatic
    val loggingInterceptor: Interceptor by lazy { HttpLogInterceptor() }

    @JvmStatic
    val interceptor: Interceptor
        get() = loggingInterceptor

    @JvmStatic
    val httpInterceptor: Lazy<Interceptor> = lazy { loggingInterceptor }
}
