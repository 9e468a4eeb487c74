/*
 * Bridges a stream of (key, result) pairs into a suspended coroutine. When a pair whose first
 * element equals key arrives, its second element is cast to ResultLabel and resumes target. The
 * observer then unregisters itself from the stream that kind selects: SyncManager.limiter for 0,
 * and ModuleLoader.mutex for any other value.
 */
package sync2

import androidx.lifecycle.Observer
import app.auth2.ResultLabel
import kotlinx.coroutines.CancellableContinuation
import app.log.LogSink
import debug.DebugFlags
import app.modules.ModuleLoader
import kotlin.coroutines.resume

class KeyedObserver(
    val key: String,
    val target: CancellableContinuation<ResultLabel>,
    val kind: Int
) : Observer<Pair<*, *>> {
    override fun onChanged(value: Pair<*, *>) {
        when (kind) {
            0 -> {
                val (k, r) = value
                if (k == key) {
                    if (DebugFlags.enabled) {
                        val logger = LogSink.logger
                        (r as ResultLabel).label
                    }
                    target.resume(r as ResultLabel)
                    // Detaching right after resume stops a later pair with the same key from
                    // resuming this continuation a second time.
                    SyncManager.limiter.removeObserver(this)
                }
            }
            else -> {
                val (k, r) = value
                if (k == key) {
                    if (DebugFlags.enabled) {
                        val logger = LogSink.logger
                        (r as ResultLabel).label
                    }
                    target.resume(r as ResultLabel)
                    ModuleLoader.mutex.removeObserver(this)
                }
            }
        }
    }
}
