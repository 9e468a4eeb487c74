package app.tasks

import android.content.Context
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope

/**
 * A task run on a Context, chosen by [kind]. Kind 18 (the session collector's start) records one more
 * app session: the count of sessions and the start time of the latest one.
 */
class ContextTaskLambda(val kind: Int, val context: Context) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val store = PreferenceStore.of("session_collector")
                store.putInt("session_count", store.getInt("session_count", 0) + 1)
                store.putLong("last_session_start", System.currentTimeMillis())
            }
        }
    }
}
