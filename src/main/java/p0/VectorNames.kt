package p0

import androidx.compose.runtime.collection.MutableVector

/** Compose runtime's MutableVector (R8 `b`), element type left open. */
typealias b = MutableVector<*>

/** MutableVector.remove (R8 `k`). */
@Suppress("UNCHECKED_CAST")
fun MutableVector<*>.k(element: Any?): Boolean = (this as MutableVector<Any?>).remove(element)
