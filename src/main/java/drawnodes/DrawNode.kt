package drawnodes

/** A modifier node that draws. */
typealias DrawNode = androidx.compose.ui.node.DrawModifierNode
