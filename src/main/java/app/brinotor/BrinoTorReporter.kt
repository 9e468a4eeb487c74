/*
 * Gathers a batch of analytics events with device and user identifiers into one JSON object,
 * encrypts it with AES, posts it to a URL read from remote config and decrypts the reply.
 * submitEvents drives every step: it checks the input and the URL, calls buildReportBody, encrypts
 * the result, sends it on a shared OkHttpClient, then decodes the response. Failing stages return
 * a ReportResult holding whatever was produced so far plus a message, rather than throwing. Both
 * directions use the key read from remote config on each call, and the pseudo ID persists in
 * TaskModels.preferenceStore between calls.
 */
package app.brinotor

import android.os.Build
import android.util.Base64
import ads.identifier.getCuidBlocking
import ads.identifier.IDKind
import ads.identifier.kind
import app.context.AppContext
import app.tracking.Tracing
import java.nio.charset.Charset
import java.security.Key
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import life.enerjoy.brinotor.core.BrinoTorEvent
import life.enerjoy.utils.LEPackageUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig.RemoteConfigReader
import eh.AppInstallInfo
import debug.DebugFlags

/**
 * 上报事件到服务端
 */
object BrinoTorReporter {

    /**
     * Content type attached to the encrypted request body built in submitEvents.
     */
    private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

    /**
     * One client is shared by every submitEvents call, and its execute() blocks the calling thread
     * until the server replies.
     */
    private val httpClient = OkHttpClient()

    /**
     * 构建上报数据
     */
    private suspend fun buildReportBody(eventList: List<BrinoTorEvent>): JSONObject? {
        // Any exception inside the try below makes the method return null, so a half-filled object
        // is never handed to submitEvents.
        val result = JSONObject()
        try {
            val config = BrinoTor.getConfig()

            // 基础统计信息
            result.put("app_info_first_launch_time", AppInstallInfo.getFirstLaunchTime())
            // The same first-launch time is sent twice: raw, and formatted by
            // TaskModels.formatDateTime.
            result.put("app_info_first_launch_datetime", TaskModels.formatDateTime(AppInstallInfo.getFirstLaunchTime()))
            result.put("device_info_brand", Build.BRAND)
            result.put("device_info_product", Build.MODEL)
            result.put("app_bundle", AppContext.getMainContext().packageName)
            result.put("device_type", "Phone")
            result.put("platform", "Android")

            result.put("user_info_id", getCuidBlocking().id)
            BrinoTor.getConfig()
            // IDKind.NONE maps to an empty string, so the key is still present in the payload.
            val customerUserIdType = when (getCuidBlocking().kind) {
                IDKind.GAID -> "GAID"
                IDKind.IDFA -> "IDFA"
                IDKind.IDFV -> "IDFV"
                IDKind.UUID -> "UUID"
                IDKind.NONE -> ""
            }
            result.put("customer_user_id_type", customerUserIdType)

            var pseudoId = ""
            // The first report creates a random UUID and stores it, and later reports reuse that
            // stored value. A stored null becomes an empty string.
            if (TaskModels.preferenceStore.contains("KEY_PSEUDO_ID")) {
                pseudoId = TaskModels.preferenceStore.getString("KEY_PSEUDO_ID", "") ?: ""
            } else {
                pseudoId = UUID.randomUUID().toString()
                TaskModels.preferenceStore.putString("KEY_PSEUDO_ID", pseudoId)
            }
            result.put("user_info_pseudo_id", pseudoId)

            // 构建事件

            val eventListBody = JSONArray()
            // 兼容 formatVersion = 1 版本的构建代码
            val v1ExtractParameters = lazy {
                mapOf(
                    "isf" to AppInstallInfo.isFirstSession(),
                    "ispu" to AppInstallInfo.getIsPromotedFromStore(),
                    "af_status" to AppInstallInfo.getAfStatus(),
                    "ipc" to AppInstallInfo.getInstallBeginTimestampServerRelative(),
                )
            }

            for (event in eventList) {
                // A null parameter string yields an empty object. Malformed JSON throws, which
                // drops the whole batch, because the method then returns null.
                var eventBody = event.parametersJsonString?.let {
                    JSONObject(it)
                } ?: JSONObject()
                // Older events start from the shared extra parameters and then copy their own keys
                // over them, so the event's value wins on a clash. For example, event {"isf":
                // false} merged with extra isf = true gives isf = false.
                if (event.formatVersion < 2) {
                    val b = JSONObject(v1ExtractParameters.value).also {
                        for (key in eventBody.keys()) {
                            it.put(key, eventBody.get(key))
                        }
                    }
                    eventBody = b
                }

                // These fields are written last and overwrite any same-named keys that came from
                // the event's parameters.
                eventBody.put("event_id", event.id)
                eventBody.put("event_name", event.name)
                eventBody.put("event_date", event.date)
                eventBody.put("event_timestamp", event.timestamp)
                eventBody.put("event_date_gmt", event.dateGmt)

                eventListBody.put(eventBody)
            }

            // 将事件数组添加到结果对象
            result.put("events", eventListBody)
        } catch (e: Exception) {
            if (DebugFlags.enabled) {
                Tracing.tracker.d("buildReportBody: ${e.localizedMessage}")
            }
            return null
        }

        return result
    }

    /**
     * 提交事件到服务端
     */
    suspend fun submitEvents(eventList: List<BrinoTorEvent>): ReportResult {
        // An empty list returns at once with only an error message, and no network call is made.
        if (eventList.isEmpty()) {
            return ReportResult(null, null, null, "events is empty")
        }

        if (DebugFlags.enabled) {
            Tracing.tracker.d("kit start submit---------")
        }
        val config = BrinoTor.getConfig()
        // 从 Remote Config 获取接口 URL
        val eventSubmitUrl = RemoteConfigReader.getString(
            "Framework", "BrinoTor", "EventSubmitUrl"
        )
        // An empty URL from remote config is treated as "not configured" and stops before the
        // payload is built.
        if (eventSubmitUrl.isEmpty()) {
            if (DebugFlags.enabled) {
                Tracing.tracker.e("eventSubmitUrl is empty")
            }
            return ReportResult(null, null, null, "eventSubmitUrl is empty")
        }

        if (DebugFlags.enabled) {
            Tracing.tracker.d("kit start construct parameters---------")
        }
        // 构建要发送的 json 数据
        val fullParameters = buildReportBody(eventList) ?: run {
            if (DebugFlags.enabled) {
                Tracing.tracker.e("fullParameters is null")
            }
            return ReportResult(null, null, null, "buildReportBody failed")
        }
        if (DebugFlags.enabled) {
            Tracing.tracker.v(
                "eventJsonData:" + fullParameters.toString()
            )
        }


        // 加密数据
        val encryptRequestString = try {
            BrinoTor.getConfig()
            // The UTF-8 bytes of this string become the AES key, so their length must be a valid
            // AES key size. Otherwise init throws and the attempt ends as "encrypt failed".
            val cryptoKeyString = LEPackageUtils.clarifyString(
                RemoteConfigReader.getString("Framework", "BrinoTor", "CryptoKey")
            )

            val key: Key = SecretKeySpec(cryptoKeyString.toByteArray(Charsets.UTF_8), "AES")
            val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The IV is sized to the cipher's block size. The decryption below builds an identical
            // IV, so replies must be encrypted with the same IV.
            val IV = ByteArray(c.blockSize) { 0.toByte() }
            val paramSpec = IvParameterSpec(IV)
            c.init(Cipher.ENCRYPT_MODE, key, paramSpec)
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
            Base64.encodeToString(c.doFinal(fullParameters.toString().toByteArray(Charsets.UTF_8)), 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (encryptRequestString == null) {
            if (DebugFlags.enabled) {
                Tracing.tracker.e("encryptRequestString is null")
            }
            // The unencrypted payload is still returned, so the caller can see what would have
            // been sent.
            return ReportResult(null, fullParameters, null, "encrypt failed")
        }
        if (DebugFlags.enabled) {
            Tracing.tracker.v(
                "encryptRequestString:" + encryptRequestString
            )
        }

        if (DebugFlags.enabled) {
            Tracing.tracker.d("kit start build request---------")
        }

        val requestBody = encryptRequestString.toRequestBody(JSON_MEDIA_TYPE)
        // A network exception does not return early. Execution continues with a null response, and
        // errorMessage holds the cause.
        var response: Response? = null
        // 有时候客户端会发生请求发送失败情况，需要记录错误信息
        var errorMessage: String? = null
        try {
            val request = Request.Builder()
                .url(eventSubmitUrl)
                .method("POST", requestBody)
                .build()
            // HTTP error statuses do not throw, so a non-2xx reply still leaves response non-null.
            response = httpClient.newCall(request).execute()
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage = e.localizedMessage
        }

        val encryptResponseString = try {
            // string() consumes the body, so the Response placed in ReportResult cannot have its
            // body read again.
            response?.body?.string()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while reading the body overwrites any earlier error message.
            errorMessage = e.localizedMessage
            null
        }

        // Reverses the request encoding: Base64-decode, then AES/CBC with the same key and IV. A
        // reply that is not valid ciphertext, such as a plain error page, yields null without
        // setting errorMessage.
        val pingResult = encryptResponseString?.let {
            try {
                val config = BrinoTor.getConfig()
                val cryptoKeyString = LEPackageUtils.clarifyString(
                    RemoteConfigReader.getString("Framework", "BrinoTor", "CryptoKey")
                )

                val key: Key = SecretKeySpec(cryptoKeyString.toByteArray(Charsets.UTF_8), "AES")
                val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val decordedValue = Base64.decode(
                    encryptResponseString.toByteArray(Charsets.UTF_8), Base64.DEFAULT
                )
                val IV = ByteArray(c.blockSize) { 0.toByte() }
                val paramSpec = IvParameterSpec(IV)
                c.init(Cipher.DECRYPT_MODE, key, paramSpec)
                c.doFinal(decordedValue).let {
                    String(it, Charset.forName("UTF-8"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // cleartext debug
        if (DebugFlags.enabled) {
            Tracing.tracker.v(
                "pingResult:" + pingResult
            )
        }

        // This branch only logs. The result below is returned either way.
        if (response != null) {
            if (DebugFlags.enabled) {
                Tracing.tracker.d("response success")
            }
            if (DebugFlags.enabled) {
                Tracing.tracker.v("-----------response-----------\n" + response.toString())
            }
        } else {
            if (DebugFlags.enabled) {
                Tracing.tracker.e("response is null")
            }
        }

        if (DebugFlags.enabled) {
            Tracing.tracker.d("kit end submit---------")
        }

        // A null response with a message means the send failed. A non-null response with a null
        // responseString means the reply could not be decoded.
        return ReportResult(
            response, fullParameters, pingResult, errorMessage
        )
    }
}
