package app.network3

import okhttp3.OkHttpClient

/** The HTTP client of the app's own servers. */
object AppConfig {
    @JvmStatic
    val client: OkHttpClient
        get() = NetworkClient.client
}
