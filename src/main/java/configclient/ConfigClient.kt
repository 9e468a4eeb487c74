package configclient

import okhttp3.Interceptor

/** The HTTP client settings of the remote-config download. */
object ConfigClient {
    /** The logging interceptor the download client adds. */
    val interceptor: Lazy<Interceptor>
        get() = app.util3.Logger2.httpInterceptor
}
