@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Layout-node bookkeeping of the compiled layouts. */
object ComposeNodes {
    /**
     * Stores the compound key hash of the node being emitted and writes it into the node with
     * [setter]; called when the node is new or its stored hash differs.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun updateCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }
}
