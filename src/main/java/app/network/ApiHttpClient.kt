/*
 * Builds one OkHttp client whose requests are signed with remote-config credentials and logged at
 * the network level, and whose connection attempts time out after ten seconds.
 */
package app.network

import app.encoding.ParamEncoding
import app.http.ExceptionInterceptor
import app.util3.Logger2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ApiHttpClient(paramEncoding: ParamEncoding) {
    @JvmField
    val client: OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(ExceptionInterceptor())
            .addNetworkInterceptor(Logger2.httpInterceptor.value)
            .addInterceptor(SignedHeaderProvider(paramEncoding))
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
}
