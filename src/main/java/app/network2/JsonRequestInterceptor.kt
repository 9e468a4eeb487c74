/*
 * Wraps each request in the payload from AppUtils.buildEncryptedPayload and unwraps each reply
 * before Retrofit parses it. For GET, intercept moves the query parameters into a JSON object,
 * encrypts it and sends only the returned st, stc, stcka, sg and sgka fields as query parameters.
 * Other methods send the encrypted JSON as the body. Both paths read the app key, device id,
 * secret key and salt from PushSyncManager on each call and pass the reply through rewriteBody.
 */
package app.network2

import app.push.PushSyncManager
import app.util2.AppUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

/**
 * Encrypts outgoing payloads (query parameters for GET, the body otherwise)
 * and decrypts JSON responses.
 */
class JsonRequestInterceptor : Interceptor {

    /**
     * Reads the whole body once, so every path that uses it must return a rebuilt response.
     * Example: a plain-text reply fails both JSON parses and is returned as its text with its
     * original content type. A reply that decryptResponse turns into a JSON object is reserialized
     * with no media type.
     */
    fun rewriteBody(response: Response): Response {
        val body = response.body
        if (body != null) {
            var decrypted: JSONObject
            var responseString = body.use { it.string() }
            if (responseString != null) {
                try {
                    decrypted = JSONObject(responseString)

                    // A null result keeps the reply as its original text.
                    val decryptedJson = AppUtils.decryptResponse(PushSyncManager.getInstance().getSecretKey(), decrypted)
                    if (decryptedJson == null) {
                        return response.newBuilder().body(responseString.toResponseBody(body.contentType())).build()
                    }

                    decrypted = decryptedJson
                } catch (e: Exception) {
                    // Not an encrypted response: pass the plain JSON through
                    try {
                        // Reached when parsing or decryption throws. Valid JSON then passes
                        // through reserialized, and anything else returns its raw text below.
                        decrypted = JSONObject(responseString)
                    } catch (e2: Exception) {
                        return response.newBuilder().body(responseString.toResponseBody(body.contentType())).build()
                    }
                }
                val builder = response.newBuilder()
                val jsonString = decrypted.toString()
                val mediaType: MediaType? = null
                builder.body(jsonString.toResponseBody(mediaType))
                return builder.build()
            }
        }
        return response
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var bodyString = ""

        val request = chain.request()
        val requestMethod = request.method
        val url = request.url
        var newHttpUrl: HttpUrl
        var requestBody: RequestBody? = null
        val mediaType: MediaType? = null
        val upperMethod = requestMethod.uppercase()
        if (upperMethod == "GET") {
            // Move every query parameter into the JSON payload that gets encrypted
            val buildData = JSONObject()
            val newBuilder2 = url.newBuilder()
            // Example: ?a=1&b=2 becomes the payload {"a":"1","b":"2"} and both parameters are
            // removed from the URL. For a repeated name only the first value is kept.
            for (qName in url.queryParameterNames) {
                val param = url.queryParameter(qName)
                if (param != null) {
                    buildData.put(qName, param)
                }
                newBuilder2.removeAllQueryParameters(qName)
            }
            val payload = buildData.toString()
            val appKey = PushSyncManager.getInstance().getAppKey()
            val deviceId = PushSyncManager.getInstance().getDeviceId()
            val secretKey = PushSyncManager.getInstance().getSecretKey()
            val salt = PushSyncManager.getInstance().getSalt()
            // If this returns null, all five checks below skip, and the request goes out with its
            // query parameters stripped.
            val encryptedJson = AppUtils.buildEncryptedPayload(payload, appKey, deviceId, secretKey, salt)
            if (encryptedJson != null) {
                val st = encryptedJson.getString("st")
                if (st != null) {
                    // setQueryParameter replaces and the others append, which is the same here
                    // because every original parameter was removed.
                    newBuilder2.setQueryParameter("st", st)
                }
            }
            if (encryptedJson != null) {
                val stc = encryptedJson.getString("stc")
                if (stc != null) {
                    newBuilder2.addQueryParameter("stc", stc)
                }
            }
            if (encryptedJson != null) {
                var stcka = encryptedJson.getString("stcka")
                if (stcka != null) {
                    newBuilder2.addQueryParameter("stcka", stcka)
                }
            }
            if (encryptedJson != null) {
                var sg = encryptedJson.getString("sg")
                if (sg != null) {
                    newBuilder2.addQueryParameter("sg", sg)
                }
            }
            if (encryptedJson != null) {
                val sgka = encryptedJson.getString("sgka")
                if (sgka != null) {
                    newBuilder2.addQueryParameter("sgka", sgka)
                }
            }
            val newBuilder3 = request.newBuilder()
            newHttpUrl = newBuilder2.build()
            newBuilder3.url(newHttpUrl)
            // requestBody is still null at this point, so the GET goes out without a body.
            newBuilder3.method(requestMethod, requestBody)
            newBuilder3.header("Content-Type", "application/json")
            return rewriteBody(chain.proceed(newBuilder3.build()))

        } else {
            val body = request.body
            if (body != null) {
                val okio = Buffer()
                // Writes the body into a buffer to get its text. With no body, bodyString keeps
                // its initial value.
                body.writeTo(okio)
                bodyString = okio.readUtf8()
            }
            val appKey = PushSyncManager.getInstance().getAppKey()
            val deviceId = PushSyncManager.getInstance().getDeviceId()
            val secretKey = PushSyncManager.getInstance().getSecretKey()
            val encryptedJson = AppUtils.buildEncryptedPayload(bodyString, appKey, deviceId, secretKey, PushSyncManager.getInstance().getSalt())
            val newBuilder4 = request.newBuilder()
            if (upperMethod != "GET") {
                // A null encryption result throws IOException, which OkHttp passes to Retrofit's
                // onFailure, so the callbacks resume with their failure values.
                requestBody = (encryptedJson ?: throw IOException("Request payload could not be encrypted")).toString().toRequestBody(mediaType)
            }
            newBuilder4.method(requestMethod, requestBody)
            newBuilder4.header("Content-Type", "application/json")
            return rewriteBody(chain.proceed(newBuilder4.build()))
        }
    }
}
