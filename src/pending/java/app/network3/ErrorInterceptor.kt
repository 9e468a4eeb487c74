package app.network3

import Bc.LogSink
import app.session.AccountManager
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import sh.DebugFlags

class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        try {
            // Every code other than 200, including other 2xx codes, has its body read and
            // inspected. A 200 response passes through untouched.
            if (response.code != 200) {
                val body = response.body
                val bodyStr = body.string()
                var errorResponseBody: ErrorResponseBody? = null
                // A body that is not JSON of this shape leaves errorResponseBody null, and the
                // response is still rebuilt and returned.
                try {
                    errorResponseBody = Gson().fromJson(bodyStr, ErrorResponseBody::class.java)
                } catch (e: Exception) {
                    if (DebugFlags.enabled) {
                        val logger = LogSink.logger
                        e.message
                        logger.javaClass
                    }
                }
                errorResponseBody?.let {
                    val errorType = it.error?.errorType
                    // Only this error type is pushed to the session state holder. Other error
                    // types are ignored.
                    if (errorType == "account.invalid_session") {
                        AccountManager.stateHolder.i(Unit)
                    }
                }
                // The body was consumed above, so it is rebuilt from the read string.
                val newBody = bodyStr.toResponseBody(body.contentType())
                response = response.newBuilder()
                    .body(newBody)
                    .build()
            }
        } catch (e: Exception) {
            // An I/O failure in this block is passed on to the caller. On any other failure, the
            // response as it stood at that point is returned.
            if (DebugFlags.enabled) {
                val logger = LogSink.logger
                e.message
                logger.javaClass
            }
            if (e is IOException) throw e
        }
        return response
    }
}
