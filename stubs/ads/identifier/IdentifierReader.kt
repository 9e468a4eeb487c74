// Stand-in for the device-id SDK's reader (the customer user id and the advertising id, read through
// com.testsolution.ids.IDs). The SDK is not rebuilt: the advertising id comes from the IDs stand-in
// (none here), and the customer user id is a random UUID made once and kept in the app's preferences.
package ads.identifier

import app.prefs.PreferenceStore
import com.testsolution.ids.IDs
import java.util.UUID

/** What kind of id a read id is. */
enum class IDKind { GAID, IDFA, IDFV, UUID, NONE }

/** One read id; an empty id with kind NONE when there is none. */
class IdResult(val id: String, val kind: IDKind) {
    /** Same as [id]. */
    val value: String get() = id
}

object IdentifierReader {
    private const val KEY_CUSTOM_USER_ID = "KEY_CUSTOM_USER_ID"

    private val store: PreferenceStore get() = PreferenceStore.open("framework_application_info")

    /** The customer user id: made on the first read and the same afterwards. */
    @Synchronized
    fun getCuidBlocking(): IdResult {
        var cuid = store.getString(KEY_CUSTOM_USER_ID, "") ?: ""
        if (cuid.isEmpty()) {
            cuid = UUID.randomUUID().toString()
            store.putString(KEY_CUSTOM_USER_ID, cuid)
        }
        return IdResult(cuid, IDKind.UUID)
    }

    suspend fun getCuidSuspend(): IdResult = getCuidBlocking()

    /** The advertising id, or an empty id when the device gives none. */
    suspend fun getGaidSuspend(): IdResult {
        val id = IDs.instance.getGAID().first
        return IdResult(id, if (id.isEmpty()) IDKind.NONE else IDKind.GAID)
    }

    /** Same as [getCuidSuspend]. */
    suspend fun fetchCustomerUserId(): IdResult = getCuidSuspend()

    /** Same as [getGaidSuspend]. */
    suspend fun fetchAdvertisingId(): IdResult = getGaidSuspend()
}
