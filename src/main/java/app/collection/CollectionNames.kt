package app.collection

/** An LRU cache of any keys and values (androidx.collection LruCache). */
typealias LruMap = androidx.collection.LruCache<Any, Any>

/** An array map of any keys and values (androidx.collection SimpleArrayMap). */
typealias ArrayMapStore = androidx.collection.SimpleArrayMap<Any, Any>

/** A set of any values (androidx.collection MutableScatterSet). */
typealias SetTracker = androidx.collection.MutableScatterSet<Any?>
