package app.network3

import app.session.AccountManager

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
            // The user-scoped calls (bp/user/me/storage) name the user by the session token.
            .addInterceptor { chain ->
                val token = AccountManager.getAccessToken()
                val request = chain.request()
                chain.proceed(
                    if (token.isEmpty() || request.header("X-BytePower-Session-Token") != null) request
                    else request.newBuilder().header("X-BytePower-Session-Token", token).build()
                )
            }
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
