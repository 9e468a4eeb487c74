@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package snapshot

import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot

/** Compose's global snapshot, as the apply-notification loop reads it. */
object Snapshots {
    val lock = Any()

    /** The state objects changed in the current snapshot, or null. */
    class Current(val modified: Set<Any>?)

    val current: Current get() = Current((Snapshot.current as? MutableSnapshot)?.modified?.asSet())

    fun sendApplyNotifications() = Snapshot.sendApplyNotifications()
}
