/*
 * Forwards each request down the OkHttp chain and returns its response, turning any thrown
 * Exception into a fallback response instead of propagating it.
 */
package app.time

import app.http.ErrorResponseFactory
import app.util3.Logger2 as DebugLogHolder
import debug.DebugFlags
import okhttp3.Interceptor
import okhttp3.Response

class ErrorFallbackInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            // Runs inside the try, so a failure here also yields the fallback response.
            ServerTimeSync.syncFromHeaders(response.headers)
            return response
        } catch (e: Exception) {
            if (DebugFlags.enabled) {
                // Only the debug logger lookup remains; nothing is written.
                DebugLogHolder.instance.javaClass
            }
            return ErrorResponseFactory.buildErrorResponse(chain, e.message)
        }
    }
}
