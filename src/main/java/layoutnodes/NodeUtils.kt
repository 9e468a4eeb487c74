package layoutnodes

import pointer.InputNodeImpl

/** Layout-node access of modifier nodes. */
object NodeUtils {
    /** The layout node [node] is attached to. */
    fun requireLayoutNode(node: InputNodeImpl) = node.layoutNode
}

/** A layout node as the drag code reads it: its view configuration. */
interface LayoutNodeHandle {
    val config: androidx.compose.ui.platform.ViewConfiguration
}

