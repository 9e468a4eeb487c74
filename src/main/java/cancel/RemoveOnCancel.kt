package cancel

import androidx.compose.runtime.collection.MutableVector

/** On cancellation, takes [item] out of the request queue [queue]. [kind] tells the callers apart. */
class RemoveOnCancel(val kind: Int, val queue: Any, val item: Any?) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        ((queue as bringinto.RequestQueue).requests as MutableVector<Any?>).remove(item)
    }
}
