@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Node updates in their compiled call form. */
object NodeUpdates {
    /** Stores [hash] as the node's composite key hash (remembered as [remembered]). */
    fun applyKeyHash(hash: Int, composer: Composer, remembered: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(remembered)
        composer.apply(hash, setter)
    }
}
