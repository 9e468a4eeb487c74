@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.updates

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Node updates of the compiled layouts. */
object NodeUpdates {
    /** Remembers [hash] and writes it into the current node with [setter] (the key-hash update). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
