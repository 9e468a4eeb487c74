package vectors

/** The queue of bring-into-view requests (Compose's MutableVector of them). */
typealias RequestVector = androidx.compose.runtime.collection.MutableVector<Any?>
