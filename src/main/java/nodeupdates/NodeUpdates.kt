package nodeupdates

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

/** Marks a modifier node's semantics, layout or drawing as stale (for the kinds of node it is). */
object NodeUpdates {
    fun refreshSemantics(node: Any) {
        (node as? SemanticsModifierNode)?.invalidateSemantics()
    }

    fun refreshLayout(node: Any) {
        (node as? LayoutModifierNode)?.invalidateMeasurement()
    }

    fun refreshDraw(node: Any) {
        (node as? DrawModifierNode)?.invalidateDraw()
    }
}
