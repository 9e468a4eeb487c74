/*
 * Answers every outgoing request with a locally built 403 until PushSyncManager reports GDPR
 * consent, without reaching the network. Retrofit treats that 403 as unsuccessful, so body() is
 * null and the callbacks resume with their failure values.
 */
package app.network2

import app.push.PushSyncManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Short-circuits requests with a 403 response while GDPR consent is missing.
 */
class GdprInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Consent is checked on each request, so it takes effect on the next call once given.
        if (!PushSyncManager.getInstance().isGdprAccepted()) {
            val returnResponse = Response.Builder()
            returnResponse.request(request)
            returnResponse.protocol(Protocol.HTTP_1_1)
            returnResponse.code(403) // Forbidden
            returnResponse.message("gdpr not accepted")
            returnResponse.body("".toResponseBody(null))
            return returnResponse.build()
        }

        return chain.proceed(request)
    }
}
