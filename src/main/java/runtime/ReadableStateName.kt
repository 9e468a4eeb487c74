package runtime

/** A readable Compose state. */
typealias ReadableState = androidx.compose.runtime.State<Any?>
