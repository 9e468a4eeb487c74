/*
 * When isEnabled returns true, the interceptor reads the outgoing body as UTF-8 text and passes
 * non-empty text through transformRequest. It rebuilds the request with the result under the
 * original content type. After the call proceeds, it reads the whole response body and replaces it
 * with the output of transformResponse. A null result from either hook becomes an empty body. When
 * isEnabled returns false, the request goes on unchanged. Request and response details and a stack
 * trace are logged only while DebugFlags.enabled is set.
 */
package app.http

import android.text.TextUtils
import app.util3.Logger2 as DebugLogs
import debug.DebugFlags
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException

abstract class AbstractBodyTransformInterceptor : Interceptor {

    /**
     * Checked once per intercepted call; when it returns false, neither transform hook runs and
     * the response is returned untouched.
     */
    abstract fun isEnabled() : Boolean
    /**
     * Each hook gets the full body as one string, and a null return is sent on as a zero-length
     * body.
     */
    abstract fun transformRequest(requestBody: String) : String?
    abstract fun transformResponse(responseBody: String) : String?

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (isEnabled()) {
            if (request.body == null) {
                if (DebugFlags.enabled) {
                    DebugLogs.logger.d(request.toString())
                }
                if (DebugFlags.enabled) {
                    DebugLogs.logger.logStackTrace()
                }
            } else {
                val bufferedSource = Buffer()
                // writeTo copies the body bytes into an in-memory buffer so they can be read as
                // text before any replacement body is built.
                request.body!!.writeTo(bufferedSource)
                val requestSource: String = bufferedSource.readUtf8()
                if (TextUtils.isEmpty(requestSource)) {
                    if (DebugFlags.enabled) {
                        DebugLogs.logger.d(request.toString())
                    }
                    if (DebugFlags.enabled) {
                        DebugLogs.logger.logStackTrace()
                    }
                } else {
                    if (DebugFlags.enabled) {
                        DebugLogs.logger.d(request.toString())
                    }
                    if (DebugFlags.enabled) {
                        DebugLogs.logger.logStackTrace()
                    }
                    // Example: if transformRequest returns null, rs is "" and the request goes out
                    // with a zero-length body of the same content type.
                    val rs = transformRequest(requestSource) ?: ""
                    val newRequestBody = rs.toRequestBody(request.body?.contentType())
                    val builder = request.newBuilder()
                    // Reusing the original method keeps the verb, URL and headers and swaps only
                    // the body.
                    builder.method(request.method, newRequestBody)
                    request = builder.build()
                }
            }

            // A request with a null or empty body reaches this point unchanged, yet its response
            // is still transformed.
            val originalResponse: Response = chain.proceed(request)
            // Reading the body consumes it, so a new body is attached to the response below. An
            // I/O failure while reading is passed on to the caller.
            val responseSource: String = try {
                originalResponse.body!!.string()
            } catch (e: IOException) {
                throw e
            } catch (e: Exception) {
                ""
            }

            // An empty body skips transformResponse, but it still gets a fresh empty body because
            // string() consumed the original.
            val responseBody = if (TextUtils.isEmpty(responseSource)) {
                if (DebugFlags.enabled) {
                    DebugLogs.logger.d(originalResponse.toString())
                }
                if (DebugFlags.enabled) {
                    DebugLogs.logger.logStackTrace()
                }
                // Only the media type is taken from the consumed body, so the replacement keeps
                // the server's content type.
                val emptyResponseBody = "".toResponseBody(originalResponse.body!!.contentType())
                originalResponse.newBuilder().body(emptyResponseBody).build()
            } else {
                val resp = transformResponse(responseSource) ?: ""
                val newResponseBody = resp.toResponseBody(originalResponse.body!!.contentType())
                if (DebugFlags.enabled) {
                    DebugLogs.logger.d(originalResponse.toString())
                }
                if (DebugFlags.enabled) {
                    DebugLogs.logger.logStackTrace()
                }

                originalResponse.newBuilder().body(newResponseBody)
                    .build()
            }
            return responseBody
        } else {
            // Disabled path: no body is read or rebuilt.
            return chain.proceed(request)
        }
    }
}
