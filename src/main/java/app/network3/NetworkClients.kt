package app.network3

import app.context.AppContext
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

/** The app's HTTP clients: [client], and [cachedClient] with a 10 MB disk cache. */
object NetworkClients {
    val client: OkHttpClient get() = NetworkClient.client

    val cachedClient: OkHttpClient by lazy {
        NetworkClient.client.newBuilder()
            .cache(Cache(File(AppContext.getMainContext().cacheDir, "content_storage"), 10L * 1024 * 1024))
            .build()
    }
}
