package anim.core

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import app.animation2.MutableNode

/** The shared read observer of seekable transition states and what runs when a read changes. */
object DeferredAnimationKt {
    @JvmField
    val lazyDefault: Lazy<SnapshotStateObserver> = lazy {
        SnapshotStateObserver { it() }.also { it.start() }
    }

    /** A state whose observed durations changed recomputes its total duration. */
    @JvmField
    val onChanged: (MutableNode) -> Unit = { it.updateBlock() }
}
