package customid

import android.content.Context
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.stringPreference
import launchinfo.LaunchInfoStore
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's own user id, made once per install (the install id) and kept; listeners hear it once it
 * is known and whenever it changes.
 */
object CustomIdManager : SettingsProvider {

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("CustomIdManager")

    @get:JvmName("customUserIdValue") @set:JvmName("customUserIdValue")
    private var customUserId by stringPreference("customUserId", "")

    private val listeners = CopyOnWriteArrayList<(String) -> Unit>()

    fun init(context: Context) {
        if (customUserId.isEmpty()) {
            val installId = LaunchInfoStore.installId
            setCustomUserId(if (installId.isNullOrEmpty()) UUID.randomUUID().toString() else installId)
        }
    }

    fun getCustomUserId(): String = customUserId

    fun setCustomUserId(id: String) {
        customUserId = id
        listeners.forEach { it(id) }
    }

    /** Adds a listener; it hears the current id at once when there is one. */
    fun addUserIdListener(listener: (String) -> Unit) {
        listeners.add(listener)
        val id = customUserId
        if (id.isNotEmpty()) listener(id)
    }
}
