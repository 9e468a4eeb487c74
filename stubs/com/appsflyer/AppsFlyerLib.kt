// Stand-in for the AppsFlyer attribution SDK (not rebuilt here): no attribution service is reached.
// It keeps what the app sets up (key, listeners) and answers with a random AppsFlyer id made once per
// install; conversion data and deep links never arrive. Only the members the app calls.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import java.util.UUID

class AppsFlyerLib private constructor() {

    var devKey: String? = null
        private set
    var started = false
        private set
    var waitingForCustomerUserId = false
        private set
    var conversionListener: AppsFlyerConversionListener? = null
        private set
    var deepLinkListener: DeepLinkListener? = null
        private set

    fun init(key: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        devKey = key
        if (listener != null) conversionListener = listener
        return this
    }

    fun waitForCustomerUserId(wait: Boolean) {
        waitingForCustomerUserId = wait
    }

    fun registerConversionListener(context: Context, listener: AppsFlyerConversionListener) {
        conversionListener = listener
    }

    fun subscribeForDeepLink(listener: DeepLinkListener, timeoutMillis: Long) {
        deepLinkListener = listener
    }

    /** Starts the SDK; the request counts as sent (there is no service to refuse it). */
    fun start(context: Context, key: String, listener: AppsFlyerRequestListener?) {
        devKey = key
        started = true
        listener?.onSuccess()
    }

    var customerUserId: String? = null
        private set

    /** Sets the customer user id; a start that waited for it goes on (the launch counts as logged). */
    fun setCustomerIdAndLogSession(id: String, context: Context) {
        customerUserId = id
        waitingForCustomerUserId = false
    }

    fun getAppsFlyerUID(context: Context): String? {
        val prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        return prefs.getString("uid", null) ?: (System.currentTimeMillis().toString() + "-" + UUID.randomUUID().toString().take(8))
            .also { prefs.edit().putString("uid", it).apply() }
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
