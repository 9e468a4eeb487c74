package sync2

import androidx.lifecycle.Observer
import app.auth2.ResultLabel
import app.coroutines.CancellableContinuation
import app.log.LogSink
import debug.DebugFlags
import app.modules.ModuleLoader
import com.bumptech.glide.e_2

/**
 * One-shot observer that resumes target with the first pair whose first element equals key, then
 * unregisters itself. Pairs with other keys are ignored.
 */
class KeyedObserver(
    val key: String,
    val target: CancellableContinuation<ResultLabel>,
    val kind: Int
) : Observer<Pair<*, *>> {
    override fun onChanged(value: Pair<*, *>) {
        // kind 0 detaches from SyncManager.limiter, and any other value detaches from
        // ModuleLoader.mutex.
        when (kind) {
            0 -> {
                val (k, r) = value
                if (k == key) {
                    if (DebugFlags.enabled) {
                        val logger = LogSink.logger
                        (r as ResultLabel).label
                    }
                    e_2.a0(target, r)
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
                    e_2.a0(target, r)
                    ModuleLoader.mutex.removeObserver(this)
                }
            }
        }
    }
}
