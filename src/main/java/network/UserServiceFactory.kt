package network

import app.billing.callback.RequestHeaderSigner
import app.http.ExceptionInterceptor
import app.util3.Logger2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The HTTP client of the user-profile calls: signed with the session token, unencrypted. */
object UserServiceFactory {
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ExceptionInterceptor())
            .addInterceptor(Logger2.loggingInterceptor)
            .addInterceptor(RequestHeaderSigner(null))
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
