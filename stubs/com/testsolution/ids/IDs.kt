// Stand-in for the device-id SDK (com.testsolution.ids): there is no Google Play services advertising id
// here, so the lookup reports none. The customer user id is the one the app kept (setCUID); without one,
// init makes a random UUID and keeps it in the app's store, where the reader (ads.identifier) reads it.
package com.testsolution.ids

import android.content.Context
import app.ids.Callback2
import app.ids.IdType
import app.ids.InitStatus
import app.prefs.PreferenceStore
import idinfo.IdError
import java.util.UUID

class IDs private constructor() {
    private var cuid = ""
    private var initialized = false

    /** The advertising id and why it is missing: always none here. */
    fun getGAID(): Pair<String, IdError> = "" to IdError.NotAvailable

    /** Takes the customer user id kept from an earlier run ("" if none). */
    fun setCUID(cuid: String): IDs {
        this.cuid = cuid
        return this
    }

    fun init(context: Context) {
        if (cuid.isEmpty()) {
            cuid = UUID.randomUUID().toString()
            PreferenceStore.open("framework_application_info").putString("KEY_CUSTOM_USER_ID", cuid)
        }
        initialized = true
    }

    /** ((id, kind), status) of the customer user id. */
    fun getCUID(): android.util.Pair<android.util.Pair<String, IdType>, InitStatus> =
        android.util.Pair(android.util.Pair(cuid, IdType.UUID), if (initialized) InitStatus.NOT_ERR else InitStatus.NOT_INIT)

    fun getCUIDAsync(callback: Callback2) = callback.onResult(getCUID())

    /** (id, status) of the advertising id: "" here. */
    fun getGAIDAsync(callback: Callback2) =
        callback.onResult(android.util.Pair(getGAID().first, if (initialized) InitStatus.NOT_ERR else InitStatus.NOT_INIT))

    companion object {
        @JvmStatic
        val instance = IDs()
    }
}
