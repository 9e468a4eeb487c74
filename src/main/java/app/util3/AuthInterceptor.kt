/*
 * Adds a bearer Authorization header from the given token and a JSON Content-Type to each request;
 * addHeader appends, so existing same-named headers remain.
 */
package app.util3

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request();
        val requestBuilder = original.newBuilder();
        requestBuilder.addHeader("Authorization", "Bearer "+token);
        requestBuilder.addHeader("Content-Type", "application/json");
        val request = requestBuilder.build();
        return chain.proceed(request);
    }
}
