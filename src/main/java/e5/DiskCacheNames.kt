@file:Suppress("ClassName")

package e5

import okhttp3.internal.cache.DiskLruCache

/** okhttp's disk cache (R8 `d_2`); the compiled cleanup task reads its private state by these names. */
typealias d_2 = DiskLruCache

