package p0

import androidx.compose.runtime.collection.MutableVector

/** MutableVector.add(element) under its R8 name. */
@Suppress("UNCHECKED_CAST")
fun MutableVector<*>.c(element: Any?): Boolean = (this as MutableVector<Any?>).add(element)
