/*
 * Before each request proceeds, the interceptor appends the headers that a subclass returns from
 * extraHeaders, after calling the subclass's prepareRequest hook.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class AbstractHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // extraHeaders runs before prepareRequest, so it sees the request before that hook runs.
        val extraHeaders: HashMap<String, String> = extraHeaders(request)
        prepareRequest(request)
        val builder = request.newBuilder()
        for ((key, value) in extraHeaders) {
            // addHeader appends rather than replaces, so a key already on the request is sent with
            // both values.
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }

    abstract fun prepareRequest(request: Request)
    abstract fun extraHeaders(request: Request): HashMap<String, String>
}
