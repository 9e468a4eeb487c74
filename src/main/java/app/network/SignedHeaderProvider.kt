/*
 * Adds JSON content-type, accept and a signature header to every request passing through the
 * interceptor. The constructor used fixes the mode: the ParamEncoding constructor picks 0, which
 * reads app id, key id and secret from remote config; the no-argument constructor picks 1, which
 * reads them from AccountManager and also adds the session token. Both paths compute HMAC-SHA256
 * over app id, millisecond timestamp and body with the secret as key, then send the lowercased
 * result, the timestamp and the key id joined by commas. A missing credential or any exception
 * while signing leaves the sign header empty rather than failing the request.
 */
package app.network

import crypto.CryptoHelper
import app.encoding.ParamEncoding
import app.http.AbstractHeaderInterceptor
import debug.DebugFlags
import app.session.AccountManager
import app.util3.Logger2
import okhttp3.Request
import okio.Buffer
import remoteconfig.RemoteConfigReader
import java.nio.charset.Charset
import java.util.Locale

/**
 * 用来签名请求content，每次请求时给请求加上签名。
 */
class SignedHeaderProvider private constructor(
    @JvmField val mode: Int
) : AbstractHeaderInterceptor() {

    /**
     * Mode 1: credentials come from the signed-in account, and the session token is added when
     * present.
     */
    constructor() : this(1)

    /**
     * Mode 0: credentials come from remote config.
     */
    constructor(paramEncoding: ParamEncoding) : this(0)

    override fun prepareRequest(originRequest: Request) {}

    override fun extraHeaders(
        originRequest: Request
    ): HashMap<String, String> {
        // Only 0 selects remote config; every other value takes the account path.
        return when (mode) {
            0 -> headersFromRemoteConfig(originRequest)
            else -> headersFromAccount(originRequest)
        }
    }

    private fun headersFromRemoteConfig(request: Request): HashMap<String, String> {
        // Serializes the body into a separate buffer and reads it as UTF-8 text; a request without
        // a body signs an empty string.
        val requestContent: String = request.body?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            buffer.readUtf8()
        } ?: ""
        val headers = HashMap<String, String>()
        headers["Content-Type"]= "application/json"
        headers["accept"]="application/vnd.sampleapp.v1+json"

        var signHeader: String? = null

        // Credentials are checked in order (app id, key id, secret); the first empty one stops
        // signing and leaves signHeader null.
        try {
            val appID: String = RemoteConfigReader.getString("App", "Server", "CP", "AppID")
            if (appID.isEmpty()) {
                if (DebugFlags.enabled) Logger2.logger.string("容灾appid不可用")
            } else {
                val keyID: String = RemoteConfigReader.getString("App", "Server", "CP", "KeyID")
                if (keyID.isEmpty()) {
                    if (DebugFlags.enabled) Logger2.logger.string("容灾keyId不可用")
                } else {
                    val secret: String = RemoteConfigReader.getString("App", "Server", "CP", "KeySecret")
                    if (secret.isEmpty()) {
                        if (DebugFlags.enabled) Logger2.logger.string("容灾key不可用")
                    } else {
                        val timestamp = System.currentTimeMillis()//毫米级别时间戳
                        // Example: app id "A1", timestamp 1234 and body {"x":1} give the string
                        // A11234{"x":1}.
                        val contentToBeSigned = appID + timestamp + requestContent

                        var sign = ""

                        // On this path appID and secret are already non-empty, so the HMAC is
                        // computed, with both sides encoded in the platform default charset.
                        if (contentToBeSigned.isNotEmpty() && secret.isNotEmpty()) {
                            sign = CryptoHelper.encryptHmacSHA256ToString(
                                contentToBeSigned.toByteArray(Charset.defaultCharset()),
                                secret.toByteArray(Charset.defaultCharset())
                            )
                        }
                        sign = sign.lowercase(Locale.getDefault())
                        // Header value format, for example "ab12,1234,K9": signature, then
                        // timestamp, then key id.
                        signHeader = "$sign,$timestamp,$keyID"
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions from config reads or signing are swallowed, so the request still goes out
            // with an empty sign header.
            ex.printStackTrace()
            if (DebugFlags.enabled) Logger2.logger.string("容灾异常: " + ex.message)
        }

        // Sent even when signing failed, with an empty value.
        headers["X-BytePower-Sign"]= signHeader?: ""

        return headers
    }


    private fun headersFromAccount(request: Request): HashMap<String, String> {
        // Keeps the body as raw bytes, so no text decoding happens before signing; a missing body
        // gives an empty array.
        val requestContent: ByteArray = request.body?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            buffer.readByteArray()
        } ?: byteArrayOf()
        val headers = HashMap<String, String>()
        headers["Content-Type"]= "application/json"
        headers["accept"]="application/vnd.sampleapp.v1+json"

        var signHeader: String? = null

        try {
            val appID: String = AccountManager.getInstance().signAppId()
            if (appID.isEmpty()) {
                if (DebugFlags.enabled) Logger2.logger.string("容灾appid不可用")
            } else {
                val keyID: String = AccountManager.getInstance().signKeyId()
                if (keyID.isEmpty()) {
                    if (DebugFlags.enabled) Logger2.logger.string("容灾keyId不可用")
                } else {
                    // Kotlin's toByteArray() encodes as UTF-8, unlike the default-charset encoding
                    // in the remote-config path.
                    val secret = AccountManager.getInstance().signKeySecret().toByteArray()
                    if (secret.isEmpty()) {
                        if (DebugFlags.enabled) Logger2.logger.string("容灾key不可用")
                    } else {
                        if (DebugFlags.enabled) Logger2.logger.string("key = " + secret.toString())

                        val timestamp = System.currentTimeMillis()//毫米级别时间戳
                        // Byte concatenation in the same order as mode 0: app id "A1", timestamp
                        // 1234 and body {} yield the bytes of A11234{}.
                        val contentToBeSigned = appID.toByteArray() + timestamp.toString().toByteArray() + requestContent

                        val sign = CryptoHelper.encryptHmacSHA256ToString(contentToBeSigned, secret)

                        if (DebugFlags.enabled) Logger2.logger.string("sign = $sign")
                        signHeader = "${sign.lowercase(Locale.getDefault())},$timestamp,$keyID"
                    }
                }
            }
        } catch (ex: Exception) {
            // Failures are only logged, leaving signHeader null.
            if (DebugFlags.enabled) Logger2.logger.string( "容灾异常: $ex")
        }

        headers["X-BytePower-Sign"]= signHeader?: ""

        // Read outside the try, so the token is added even if signing failed; an exception here is
        // not caught. An empty token adds no header.
        val sessionToken: String = AccountManager.sessionToken()
        if (sessionToken.isNotEmpty()) {
            headers["X-BytePower-Session-Token"] = sessionToken
        }

        return headers
    }
}
