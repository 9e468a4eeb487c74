package app.network3

import app.util3.Logger2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the account server calls (login, session).
 */
object NetworkClient {

    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addNetworkInterceptor(Logger2.httpInterceptor.value)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
