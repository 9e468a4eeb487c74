/*
 * Builds Retrofit services for the server API from two OkHttp clients, which are built once per
 * factory and shared by every service it creates. Both clients have the same interceptors and
 * 30-second timeouts. Only signedClient adds BodyCipher in mode 0 as its last interceptor.
 * createService reads the base URL from remote config on every call and picks the client by
 * signRequired. create always takes the signed client.
 */
package app.billing.callback

import app.util3.Logger2
import remoteconfig.RemoteConfigReader
import app.time.ErrorFallbackInterceptor
import app.http.ExceptionInterceptor
import app.http.HttpResultCallAdapterFactory
import app.sync.ServerApi

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 创建 Retrofit API 服务实例的工厂类
 */
class ApiServiceFactory {

    /**
     * OkHttp runs these in the order added for requests and in reverse for responses. So
     * RequestHeaderSigner sees the body before BodyCipher changes it, and BodyCipher handles the
     * response first.
     */
    private val signedClient =
        OkHttpClient.Builder().apply {
            addInterceptor(ExceptionInterceptor())
            addInterceptor(Logger2.loggingInterceptor)
            addInterceptor(UnauthorizedInterceptor())
            // Passing null makes the signer take the session token from AccountManager.
            addInterceptor(RequestHeaderSigner(null))
            addInterceptor(ErrorFallbackInterceptor())
            addInterceptor(BodyCipher(0))
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }.build()

    private val defaultClient =
        OkHttpClient.Builder().apply {
            addInterceptor(ExceptionInterceptor())
            addInterceptor(Logger2.loggingInterceptor)
            addInterceptor(UnauthorizedInterceptor())
            addInterceptor(RequestHeaderSigner(null))
            addInterceptor(ErrorFallbackInterceptor())
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }.build()

    fun createService(clazz: Class<*>, signRequired: Boolean): Any =
        Retrofit.Builder()
            .baseUrl(RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl"))
            .client(if (signRequired) signedClient else defaultClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(HttpResultCallAdapterFactory())
            .build()
            .create(clazz)

    /** A service of the given API interface on the signed, encrypted client. */
    fun <T> create(clazz: Class<T>): T = clazz.cast(createService(clazz, true))!!

    /** The media type of the JSON request bodies. */
    fun mediaType(): MediaType = jsonMediaType()

    companion object {
        @JvmStatic
        fun jsonMediaType(): MediaType = "application/json; charset=UTF-8".toMediaType()

        /** A service of the API interface T, made by the shared factory of ServerApi. */
        inline fun <reified T> createService(): T = ServerApi.getStore().create(T::class.java)
    }
}
