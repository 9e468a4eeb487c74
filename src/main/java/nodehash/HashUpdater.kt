@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package nodehash

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Writes the composite key hash of the current node (the lowered layouts' Updater.set of the hash). */
object HashUpdater {
    @JvmStatic
    fun update(keyHash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) =
        runtime.ComposeNodes.updateCompositeKeyHash(keyHash, composer, value, setter)
}
