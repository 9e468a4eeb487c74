package app.gestures

import app.node.TreeNode

/** A scrollable container node; [enabled] when it scrolls. */
class ScrollableContainerNode(val enabled: Boolean) : TreeNode()

/** Resolves a drag position against an [anchor] within a [limit] (packed offsets). */
class OffsetResolver(val anchor: Long, val limit: Long, private val resolver: (Long, Long, Long) -> Long) {
    fun resolve(anchor: Long, position: Long, limit: Long): Long = resolver(anchor, position, limit)
}

/** The viewport of a scrollable that keeps a focused child in view (DispatchLambda branch 20). */
class Viewport(val viewportSize: Long, private val boundsOf: () -> Any?, private val scroll: () -> Unit) {
    var coordinates: Any? = null
    var checkPending = false
    var scrollPending = false

    fun focusedBounds(): Any? = boundsOf()
    fun isVisible(bounds: Any, size: Long): Boolean = bounds == size
    fun launchScroll() = scroll()
}

class ViewportNode(val viewport: Viewport)
