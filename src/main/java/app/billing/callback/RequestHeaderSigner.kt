/*
 * Supplies the extra headers that AbstractHeaderInterceptor adds to each request. These are fixed
 * content headers, the reminder token, platform and time zone, a signature, the app version and,
 * when present, a session token. CryptoHelper.encryptHmacSHA256ToString makes the signature from
 * appID, a millisecond timestamp and the raw body, keyed by a remote-config value. A missing
 * config value or any exception leaves the sign header empty instead of failing the request.
 */
package app.billing.callback

import app.session.AccountManager
import appdata.AppInfoStore
import app.util3.Logger2
import apputil.AppInfoLoader
import remoteconfig.RemoteConfigReader
import crypto.CryptoHelper
import debug.DebugFlags as Logger
import app.http.AbstractHeaderInterceptor
import app.push.PushSyncManager
import app.core3.RemoteConfigProvider
import java.time.ZonedDateTime
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.text.Charsets

import okhttp3.Request
import okio.Buffer

class RequestHeaderSigner(private val sessionToken: String?) : AbstractHeaderInterceptor() {

    override fun prepareRequest(originRequest: Request) = Unit

    override fun extraHeaders(originRequest: Request): HashMap<String, String> {
        // Copies the body into an okio Buffer to get its bytes for signing; a request without a
        // body signs an empty array.
        val bodyBytes = originRequest.body.let { body ->
            if (body == null) {
                ByteArray(0)
            } else {
                Buffer().also { body.writeTo(it) }.readByteArray()
            }
        }

        val headers = hashMapOf(
            "Content-Type" to "application/json",
            "accept" to "application/vnd.bytepower.v1+json",
            "X-MePlus-Reminder-Token" to PushSyncManager.getReminderToken(),
            "X-MePlus-Account-Platform" to "android",
            "X-MePlus-Account-Location" to TimeZone.getDefault().id,
            "X-MePlus-Account-Timezone" to ZonedDateTime.now().offset.id,
        )

        var signValue: String? = null
        try {
            val appID = RemoteConfigReader.getString("App", "Server", "BP", "AppID")
            if (appID.isEmpty()) {
                if (Logger.enabled) {
                    Logger2.logger.w("Invalid appID")
                }
            } else {
                val keyID = RemoteConfigReader.getString("App", "Server", "BP", "KeyID")
                if (keyID.isEmpty()) {
                    if (Logger.enabled) {
                        Logger2.logger.w("Invalid keyID")
                    }
                } else {
                    // A null result from clarifyTruncated becomes an empty key and is rejected
                    // below.
                    val signKey = RemoteConfigProvider.clarifyTruncated(
                        32, RemoteConfigReader.getString("App", "Server", "BP", "SignKey")
                    ).orEmpty().toByteArray(Charsets.UTF_8)
                    if (signKey.isEmpty()) {
                        if (Logger.enabled) {
                            Logger2.logger.w("Invalid signKey")
                        }
                    } else {
                        if (Logger.enabled) {
                            Logger2.logger.d(signKey.toString())
                        }
                        val signTimestamp = System.currentTimeMillis()
                        // Signed payload: appID bytes, then timestamp bytes, then the request body
                        val preCipherText =
                            appID.toByteArray(Charsets.UTF_8) +
                                signTimestamp.toString().toByteArray(Charsets.UTF_8) +
                                bodyBytes
                        // With appID "A", timestamp 123 and body "{}", the signed bytes are those
                        // of "A123{}"; the result is lowercased with the default locale.
                        signValue = CryptoHelper.encryptHmacSHA256ToString(preCipherText, signKey)
                            .lowercase(Locale.getDefault())
                        if (Logger.enabled) {
                            Logger2.logger.d("sign generated")
                        }
                        // The header value joins the signature, the same timestamp and keyID with
                        // commas, for example "sig,123,key".
                        signValue = "$signValue,$signTimestamp,$keyID"
                    }
                }
            }
        } catch (e: Exception) {
            if (Logger.enabled) {
                Logger2.logger.w(e.toString())
            }
        }
        // Always set, even when signing failed, in which case the value is empty.
        headers["X-BytePower-Sign"] = signValue.orEmpty()
        AppInfoLoader.load()
        // AppInfoLoader.load() runs first, and a null store or version code gives an empty value.
        // Then the constructor's token, or AccountManager's access token when that is null, is
        // added only if non-empty.
        headers["X-MePlus-Account-Version"] = AppInfoStore.current?.versionCode?.toString().orEmpty()
        (sessionToken ?: AccountManager.getAccessToken()).takeIf { it.isNotEmpty() }
            ?.let { headers["X-BytePower-Session-Token"] = it }

        return headers
    }
}
