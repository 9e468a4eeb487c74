package bringinto

import androidx.compose.runtime.collection.mutableVectorOf
import bounds.RectProvider
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Rect

// Stand-ins for Compose foundation's bring-into-view internals (library-copy branch 8 of
// app.tasks.SuspendTaskRunner): a scrollable node keeps a queue of requests and animates to show them.

class RequestQueue {
    val requests: Any = mutableVectorOf<Any?>()
}

/** The scrollable container that brings children into view. */
class ScrollNode(val viewportSize: Long, private val start: () -> Unit) {
    val requestQueue = RequestQueue()
    var animating = false

    /** Whether [bounds] lies inside a viewport of the packed [size]. */
    fun isInView(bounds: Rect, size: Long): Boolean {
        val w = Float.fromBits((size shr 32).toInt())
        val h = Float.fromBits((size and 0xffffffffL).toInt())
        return bounds.left >= 0f && bounds.top >= 0f && bounds.right <= w && bounds.bottom <= h
    }

    fun startAnimation() {
        animating = true
        start()
    }
}

/** A child's request to be shown, answered by its container's [scrollNode]. */
class ViewResponder(val scrollNode: ScrollNode)

/** The rectangle a request asks for: the provider's rectangle in the child's coordinates. */
class RectRequest(val responder: ViewResponder, val coordinates: LayoutCoordinates, val provider: RectProvider) : () -> Any? {
    override fun invoke(): Any? = provider.rect()
}
