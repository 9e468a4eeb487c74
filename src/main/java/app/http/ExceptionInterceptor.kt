/*
 * Turns any exception thrown further down the chain into a synthetic 500 response that carries the
 * exception's message, so the caller gets a Response instead of an exception.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response
import app.util3.Logger2 as DebugLogs
import debug.DebugFlags

class ExceptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            if (DebugFlags.enabled) {
                DebugLogs.logger.logStackTrace()
            }
            return ErrorResponseFactory.buildErrorResponse(chain, e.message)
        }
    }
}
