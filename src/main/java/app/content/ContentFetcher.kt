/*
 * Holds a lazily created ContentStorageApi in a companion object and starts content fetches
 * through it once the content key and session token are both present. A separate helper reads the
 * Date header of a response and takes both its time and the device clock's time, with logging only
 * when DebugFlags is on.
 */
package app.content

import app.network.api3.ContentStorageApi
import pomodoro.ui.ActionTask
import callbacks.DelayedTask
import debug.DebugFlags
import app.util3.Logger2
import okhttp3.Headers
import java.util.Date

abstract class ContentFetcher {

    companion object {
        /**
         * The repository is created on the first read of value, which happens in fetchContent.
         */
        val contentRepository: Lazy<ContentStorageApi> = lazy(ActionTask(15)) as Lazy<ContentStorageApi>

        init {
            lazy(ActionTask(16))
        }

        fun syncServerTime(headers: Headers) {
            headers.getDate("Date")?.let { serverDate ->
                val httpTime = serverDate.time
                val localTime = Date().time
                if (DebugFlags.enabled) {
                    Logger2.javaClass
                }
            }
        }

        fun fetchContent(
            contentKey: String,
            sessionToken: String,
            callback: (Boolean, Any?) -> Unit
        ) {
            // If either value is empty, the callback gets (false, null) at once and no request is
            // made.
            if (contentKey.isEmpty() || sessionToken.isEmpty()) {
                if (DebugFlags.enabled) {
                    Logger2.javaClass
                }
                callback(false, null)
                return
            }
            // The outcome goes to a DelayedTask built from the key and callback, so the callback
            // is called from that task, not from here.
            contentRepository.value.fetchStorageContent(contentKey).enqueue(
                DelayedTask(contentKey, callback)
            )
        }
    }
}
