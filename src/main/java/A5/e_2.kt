@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "ClassName", "UNUSED_PARAMETER")

package A5

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Helpers the shrinker outlined from the compiled screens (no library counterpart). */
object e_2 {
    /** Stores the node's compound key hash and writes it into the node (Updater.set of SetCompositeKeyHash). */
    @JvmStatic
    fun x(keyHash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }

    /** Closes groups in order: true ends a node, false a replace group. */
    @JvmStatic
    fun A(composer: Composer, vararg nodes: Boolean) {
        for (node in nodes) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
