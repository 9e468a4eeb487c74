package app.fontcache

import androidx.collection.SimpleArrayMap
import androidx.collection.LruCache

/**
 * The typeface caches of a font list adapter: loaded typefaces in an LRU map, remembered load
 * failures in a permanent store, both guarded by [lock].
 */
class ResettableHandle(
    val lock: Any = Any(),
    val resultCache: LruCache<Any, Any> = LruCache<Any, Any>(16),
    val permanentCache: SimpleArrayMap<Any, Any> = SimpleArrayMap<Any, Any>(),
)
