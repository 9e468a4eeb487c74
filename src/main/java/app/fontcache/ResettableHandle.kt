package app.fontcache

import app.collection.ArrayMapStore
import app.collection.LruMap

/**
 * The typeface caches of a font list adapter: loaded typefaces in an LRU map, remembered load
 * failures in a permanent store, both guarded by [lock].
 */
class ResettableHandle(
    val lock: Any = Any(),
    val resultCache: LruMap = LruMap(16),
    val permanentCache: ArrayMapStore = ArrayMapStore(),
)
