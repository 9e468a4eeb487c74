/*
 * Reports a purchase to the receipt server and, on success, records the token locally. saveReceipt
 * builds a request from the product, token, locale and analytics parameters, and logs an event
 * before sending. It sends the request through the lazily built ReceiptApi. On a successful
 * response it loads the stored product-to-token map with PurchaseTokenStore mode 0, adds the token
 * and writes the map back with mode 1. appendReceipt runs saveReceipt once for each product id in
 * a purchase.
 */
package app.billing

import analytics.EventLogger
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import life.enerjoy.alarm.app.AlarmApplication
import app.core.GsonHolder
import app.network.ApiHttpClient
import app.encoding.ParamEncoding
import app.analytics2.AnalyticsParams
import app.receipt.ReceiptApi
import billing.SaveReceiptParam
import kotlin.coroutines.CoroutineContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Saves a purchase receipt to the server.
 */
object ReceiptSaver : CoroutineScope {
    val httpClient = ApiHttpClient(ParamEncoding.JSON)
    /**
     * Built on first access by ServiceFactory selector 0, which reads httpClient to configure the
     * Retrofit client.
     */
    val apiService: Lazy<Any> = lazy(ServiceFactory(0))
    val jsonMediaType = "application/json; charset=UTF-8".toMediaType()
    /**
     * Unlike apiService, this lazy is unsynchronized (LazyThreadSafetyMode.NONE);
     * PurchaseTokenStore casts its value to PreferenceStore.
     */
    val prefs: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, ServiceFactory(1))

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    suspend fun saveReceipt(productId: String, purchaseToken: String): Boolean {
        // An empty id or token returns false before anything is logged or sent.
        if (productId.isEmpty() || purchaseToken.isEmpty()) {
            return false
        }
        val originalReceipt = SaveReceiptParam.PurchaseToken(productId, purchaseToken)
        val params = SaveReceiptParam(
            google = originalReceipt,
            countryCode = java.util.Locale.getDefault().country,
            deviceInfoMap = HashMap<String, Any>(AnalyticsParams.buildParams()).apply {
                put("ap_user_segment_id", "9999")
                put("ap_device_id", DeviceInfo.getUuid(AlarmApplication.instance) ?: "")
            }
        )
        // Log save receipt event.
        val paramsBundle = hashMapOf(
            "ProductID" to productId,
            "PurchaseToken" to purchaseToken
        )
        EventLogger.logEvent("LE_SaveReceipt", paramsBundle)
        FirebaseCrashlytics.getInstance().log("event: LE_SaveReceipt")
        // Send request.
        val json = GsonHolder.getGson().toJson(params)
        val requestBody = json.toRequestBody(jsonMediaType)
        // saveReceipt does not switch dispatchers itself, so this call runs in the caller's
        // context, and any exception it throws propagates out of saveReceipt.
        val response: Response<*> = (apiService.value as ReceiptApi).saveReceipt(requestBody)
        val success = if (response.isSuccessful) {
            EventLogger.logEvent("LE_SaveReceipt_Success", paramsBundle)
            FirebaseCrashlytics.getInstance().log("event: LE_SaveReceipt_Success")
            // Save Success, update the local product to purchase tokens mapping:
            val productId2PurchaseTokenSet = LinkedHashMap<String, Set<String>>()
            // runCatching drops any exception from loading or storing, so success stays true
            // either way. Example: with {"p1":["a"]} stored, saving p1 with token "b" writes
            // {"p1":["a","b"]}, and saving "b" again changes nothing.
            runCatching(PurchaseTokenStore(productId2PurchaseTokenSet, 0))
            val updatedTokens = LinkedHashMap(productId2PurchaseTokenSet)
            val purchaseTokenSet = updatedTokens[productId]?.toMutableSet() ?: LinkedHashSet()
            purchaseTokenSet.add(purchaseToken)
            updatedTokens[productId] = purchaseTokenSet
            runCatching(PurchaseTokenStore(updatedTokens, 1))
            true
        } else {
            // The error body text, or "" when there is none, is attached to the failure event.
            val errorMessage = response.errorBody()?.string() ?: ""
            paramsBundle["Error_Message"] = errorMessage
            EventLogger.logEvent("LE_SaveReceipt_Fail", paramsBundle)
            FirebaseCrashlytics.getInstance().log("event: LE_SaveReceipt_Fail")
            false
        }
        return success
    }

    /**
     * Saves the receipt of each product of the purchase, one request each, then calls onFinish.
     */
    suspend fun appendReceipt(purchase: Purchase, onFinish: () -> Unit) {
        // Results are ignored and the requests run one after another; onFinish runs after the last
        // one even if some saves returned false.
        for (productId in purchase.products) {
            saveReceipt(productId, purchase.purchaseToken)
        }
        onFinish()
    }
}
