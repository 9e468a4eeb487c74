package app.state

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/**
 * Observes snapshot state reads and runs the change notifications through onChangedExecutor
 * (Compose's SnapshotStateObserver); start() begins watching for applied changes.
 */
class SnapshotCache(private val onChangedExecutor: (Any?) -> Any?) {
    val observer = SnapshotStateObserver { command -> onChangedExecutor(command) }

    fun start() = observer.start()

    fun stop() = observer.stop()
}
