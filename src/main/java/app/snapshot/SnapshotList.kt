package app.snapshot

/** A Compose snapshot state list of any values. */
typealias SnapshotList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
