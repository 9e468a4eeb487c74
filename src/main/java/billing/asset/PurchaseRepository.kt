/*
 * Talks to the asset backend through a lazily created AssetApi service. It can query the user's
 * assets, report a purchase and resume subscriptions. Request bodies are serialized to JSON with
 * Gson, and successful responses are unwrapped from a SuccessResult wrapper. HTTP failures come
 * back as null or AssetUnavailable. Failed buy and resume calls are also logged as analytics
 * events that carry the error code and message.
 */
package billing.asset

import analytics.EventLogger
import app.analytics2.AnalyticsParams
import app.billing.callback.ApiServiceFactory
import debug.DebugFlags
import app.http.SuccessResult
import app.log.LogSink
import okhttp3.ResponseBody
import remoteconfig.RemoteConfigReader
import asset.api.AssetApi
import brivirio.AssetBuyParam
import brivirio.AssetBuyResult
import brivirio.AssetData
import brivirio.AssetPurchaseParam
import brivirio.AssetQueryMeResponse
import brivirio.AssetReceiptList
import brivirio.AssetResumeParam
import brivirio.AssetResumeResult
import brivirio.AssetSyncResult
import brivirio.AssetUnavailable
import brivirio.Success
import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

object PurchaseRepository {
    private val apiService by lazy {
        ApiServiceFactory().create(
            AssetApi::class.java
        )
    }

    /**
     * Queries the user's assets and keeps only the subscriptions.
     */
    suspend fun queryActiveSubscriptions(): AssetSyncResult {
        // The path is appended directly to the configured base URL, so that value has to end with
        // a slash.
        val url = RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl") + "bp/asset/me"
        val result = apiService.fetchUrl(url)
        when {
            result.isSuccessful -> {
                val body = result.body() as? SuccessResult<*>
                // An OkHttp ResponseBody can be read only once, so the text is captured here and
                // reused both for parsing and as the raw JSON.
                val getBodyText = (body?.body as? ResponseBody)?.string()
                // Null text makes `isBlank()` yield null, and `!= false` then treats it as blank,
                // so both null and blank text give a null response; a parse exception also gives
                // null.
                val response: AssetQueryMeResponse? = if (getBodyText?.isBlank() != false) null
                else try {
                    Gson().fromJson<AssetQueryMeResponse>(getBodyText, SubscriptionListTypeToken().type)
                } catch (e: Exception) {
                    null
                }
                val assets = response?.assets
                if (assets != null) {
                    if (DebugFlags.enabled) LogSink.instance.log(assets.toString())
                    // Only entries whose type is "subscription" are kept. For example, three
                    // assets of which one is a subscription produce a one-element Success.
                    val filter = assets.filter { it.type == "subscription" }
                    if (DebugFlags.enabled) LogSink.instance.log(filter.toString())
                    val success = Success(ArrayList(filter))
                    // The unparsed body is kept so that AssetSyncLambda can pass it on in
                    // SuccessAssets or AssetExpired.
                    success.rawJson = getBodyText
                    return success
                } else {
                    if (DebugFlags.enabled) LogSink.instance.log("")
                    // This branch covers an unparsable body and a response without an assets
                    // field.
                    return AssetUnavailable
                }
            }

            else -> {
                if (DebugFlags.enabled) LogSink.instance.log("${result.code()} ${result.message()}")
                return AssetUnavailable
            }
        }
    }

    /**
     * Reports a purchase to the backend.
     */
    suspend fun verifyPurchase(param: AssetPurchaseParam): AssetBuyResult? {
        // If the product id or the purchase token is empty, null is returned and no network call
        // is made.
        if (param.productId.isEmpty() || param.purchaseToken.isEmpty()) {
            return null
        }

        val country = Locale.getDefault().country
        // The analytics parameters are copied into a HashMap and sent along with the purchase.
        val currentSession = HashMap<String, Any>(AnalyticsParams.buildParams())
        val finalParam = AssetBuyParam(
            param,
            country,
            currentSession
        )

        val filtered = Gson().toJson(finalParam)
        // Convert JSON string to RequestBody
        val requestBody = filtered.toRequestBody(ApiServiceFactory.jsonMediaType())

        if (DebugFlags.enabled) LogSink.instance.log("")
        val result = apiService.buyAsset(requestBody)
        when {
            result.isSuccessful -> {
                val body = result.body()
                val s = body as? SuccessResult<*>
                val bodyAs = s?.body
                val unpackedAssets = bodyAs as AssetBuyResult?
                if (unpackedAssets != null) {
                    // A result without an asset counts as a failure; the return inside `also`
                    // leaves the whole function with null.
                    return unpackedAssets.also {
                        val asset = it.asset
                        if (asset == null) {
                            if (DebugFlags.enabled) LogSink.instance.log("")
                            return null
                        } else {
                            if (DebugFlags.enabled) LogSink.instance.log(it.toString())
                        }
                    }
                } else {
                    if (DebugFlags.enabled) LogSink.instance.log("")
                    return null
                }
            }

            else -> {
                if (DebugFlags.enabled) LogSink.instance.log("${result.code()} ${result.message()}")
                val errorBody = result.errorBody()
                // The error body is read once, and an absent body becomes an empty string.
                val string = errorBody?.string() ?: ""
                run {
                    mapOf(
                        "ErrorMessage" to string,
                        "ErrorCode" to result.code(),
                    ).let { EventLogger.logEvent("Request_Buy_Failed", it) }
                }
                // An existing receipt is treated as handled: an empty AssetBuyResult is returned
                // instead of null, which separates it from other failures.
                if (string.contains("receipt_already_exist")) {
                    return AssetBuyResult()
                }
            }
        }
        return null
    }

    suspend fun resumeSubscriptions(assets: List<AssetPurchaseParam>): AssetResumeResult? {
        // An empty receipt list returns null without making a request.
        if (assets.isEmpty()) {
            return null
        }

        // Wraps the receipts together with the session parameters
        val finalParam = AssetResumeParam(
            AssetReceiptList(assets),
            HashMap<String, Any>(AnalyticsParams.buildParams())
        )

        val requestBody = Gson().toJson(finalParam).toRequestBody(ApiServiceFactory.jsonMediaType())
        if (DebugFlags.enabled) LogSink.instance.log("")
        // An unsuccessful HTTP response logs Request_Resume_Failed with its code and message and
        // yields null.
        return apiService.resumeAsset(requestBody).let { result ->
            if (!result.isSuccessful) {
                val errorCode = result.code()
                val errorMessage = result.message()
                if (DebugFlags.enabled) LogSink.instance.log("")
                run {
                    EventLogger.logEvent(
                        "Request_Resume_Failed",
                        mapOf(
                            "ErrorMessage" to errorMessage,
                            "ErrorCode" to errorCode,
                        )
                    )
                }
                null
            } else {
                (result.body() as? SuccessResult<*>)?.body as AssetResumeResult?
                    ?: run {
                        // A successful response that has no usable body is also logged as
                        // Request_Resume_Failed, with the message success_body_null.
                        run {
                            EventLogger.logEvent(
                                "Request_Resume_Failed",
                                mapOf("ErrorMessage" to "success_body_null")
                            )
                        }
                        if (DebugFlags.enabled) LogSink.instance.log("")
                        null
                    }
            }
        }
    }
}
