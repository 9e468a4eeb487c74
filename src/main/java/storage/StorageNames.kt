package storage

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity in front. */
object ActivityTracker {
    @JvmField
    var currentActivity: WeakReference<Activity>? = null
}

/** Key-value strings. */
class KeyValueStore {
    private val values = HashMap<String, String>()

    fun putString(key: String, value: String) {
        values[key] = value
    }

    companion object {
        @JvmField
        val instance = KeyValueStore()
    }
}
