package B5

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

/**
 * Stand-in for Compose foundation's bring-into-view request queue (R8 `d_2`), whose request vector
 * is private: only the library-copy case 27 of app.ui.callbacks.CaseDispatchLambda names it, to drop
 * a cancelled request from the queue's requests [b].
 */
class d_2 {
    @JvmField val b: MutableVector<Any?> = mutableVectorOf()
}
