// Stand-in for the Facebook SDK's FacebookSdk (com.facebook:facebook-core), which is not rebuilt
// here: it only keeps the settings the app hands it and sends nothing anywhere.
package com.facebook

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

object FacebookSdk {

    private val sdkInitialized = AtomicBoolean(false)

    private var applicationId: String? = null
    private var clientToken: String? = null
    private var autoInitEnabled = false
    private var autoLogAppEventsEnabled = false
    private var advertiserIdCollectionEnabled = false

    /** Set by the app once the user's consent has been applied to the SDK. */
    @JvmField
    var consentApplied = false

    @JvmStatic
    fun isInitialized(): Boolean = sdkInitialized.get()

    @JvmStatic
    fun setApplicationId(applicationId: String) {
        this.applicationId = applicationId
    }

    @JvmStatic
    fun getApplicationId(): String? = applicationId

    @JvmStatic
    fun setClientToken(clientToken: String?) {
        this.clientToken = clientToken
    }

    @JvmStatic
    fun sdkInitialize(applicationContext: Context) {
        sdkInitialized.set(true)
    }

    @JvmStatic
    fun setAutoInitEnabled(flag: Boolean) {
        autoInitEnabled = flag
    }

    @JvmStatic
    fun setAutoLogAppEventsEnabled(flag: Boolean) {
        autoLogAppEventsEnabled = flag
    }

    @JvmStatic
    fun setAdvertiserIDCollectionEnabled(flag: Boolean) {
        advertiserIdCollectionEnabled = flag
    }
}
