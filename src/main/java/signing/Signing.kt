package signing

import crypto.CryptoHelper as HmacHelper
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.Locale

/** A server endpoint reached with a signing key and secret. */
class SignedEndpoint(val url: String, val key: String, val secret: String)

/** The signed endpoint's API (its calls are declared by the services that use it). */
interface SignedApi

/**
 * Signs each request: HMAC-SHA256 over the time and the body with [secret], sent as
 * "X-BytePower-Sign: sign,time,key".
 */
class SigningInterceptor(private val key: String, private val secret: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body?.let { Buffer().also { buffer -> it.writeTo(buffer) }.readUtf8() } ?: ""
        val time = System.currentTimeMillis()
        val sign = HmacHelper.encryptHmacSHA256ToString((time.toString() + body).toByteArray(), secret.toByteArray()).lowercase(Locale.getDefault())
        return chain.proceed(request.newBuilder().header("X-BytePower-Sign", "$sign,$time,$key").build())
    }
}
