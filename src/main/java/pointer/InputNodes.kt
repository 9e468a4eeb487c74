package pointer

import layoutnodes.LayoutNodeHandle

/** A pointer input modifier node. */
interface InputNode

/** A pointer input node attached to a layout node. */
interface InputNodeImpl : InputNode {
    val layoutNode: LayoutNodeHandle
}
