@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package outlined

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import runtime.ComposeNodes

/** Layout-node bookkeeping of the lowered layouts. */
object NodeHelpers {
    /** Stores the compound key hash of the node being emitted and writes it into the node. */
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
        ComposeNodes.updateCompositeKeyHash(keyHash, composer, value, setter)
    }

    /** Closes groups innermost first: true ends a node, false a replace group. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg nodes: Boolean) {
        for (node in nodes) {
            if (node) composer.endNode() else composer.endReplaceGroup()
        }
    }
}
